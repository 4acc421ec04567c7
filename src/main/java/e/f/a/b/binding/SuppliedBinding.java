/*
 * Binding whose value comes from a ValueProvider that is read lazily. As an ObservableValue
 * listener, onEvent marks the value stale and runs the attach again for a view that is already
 * attached. onViewAttached reads the supplier only when the value is stale and stores the result
 * with updateValue. It then hands the view to ValueObserver.onViewAttached, which writes it
 * through store.
 */
package e.f.a.b.binding;

import app.client.common.function.KeyValueStore;
import app.function.ValueProvider;

public class SuppliedBinding<TModelView, TValue> extends ValueObserver<TModelView, TValue> implements ObservableValue.Listener {

    /**
     * Starts true, so the first attach reads the supplier.
     */
    public boolean readPending = true;
    public final ValueProvider<TValue> supplier;

    public SuppliedBinding(BindingHost<TModelView> host, KeyValueStore<TModelView, TValue> store, ValueProvider<TValue> supplier) {
        super(host, null, store);
        this.supplier = supplier;
    }

    @Override
    public void onEvent() {
        readPending = true;

        final TModelView view = model;

        if (view != null) {
            this.onViewAttached(view);
        }
    }

    @Override
    public void onViewAttached(TModelView value) {
        // the supplier is read again only after onEvent() flagged it
        if (readPending) {
            final TValue result = supplier.get();
            readPending = false;
            updateValue(result);
        }

        super.onViewAttached(value);
    }
}
