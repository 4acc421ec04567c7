package e.f.a.b.binding;

import app.main.core.function.KeyValueStore;
import app.main.core.function.ValueProvider;
import app.cache.rx.SingletonHolder;

/**
 * Holds one value and writes it into store for the attached view. Registers itself with the host
 * when constructed.
 */
public class ValueObserver<TModelView, TValue> extends ObservableValue<TValue> implements ViewObserver<TModelView> {

    public final KeyValueStore<TModelView, TValue> store;
    public final j.b.o_2<SingletonHolder> scheduler;

    public TModelView model;
    public j.b.y.c_2 subscription;
    public ValueProvider<TValue> source;

    public ValueObserver(BindingHost<TModelView> host, TValue defaultValue, KeyValueStore<TModelView, TValue> store) {
        super(defaultValue);
        this.store = store;
        host.addObserver(this);

        this.scheduler = host.scheduler();
    }

    /**
     * A null supplier sets the value to null at once. A non-null supplier with no attached view is
     * only stored here; it is read on the next attach through initSource.
     */
    public void observeSource(ValueProvider<TValue> supplier) {
        if (subscription != null) {
            subscription.m();
        }

        source = supplier;

        final TValue value;
        if (supplier == null) {
            value = null;
        } else {
            // without a view the source is read once a view gets attached
            if (model == null) {
                return;
            }
            // A new RefreshObserver subscription is made only when there is none yet or f() is
            // true on the current one.
            if (subscription == null || subscription.f()) {
                subscription = scheduler.y(new RefreshObserver(this), j.b.b0.b.a.f, j.b.b0.b.a.c, j.b.b0.b.a.d);
            }
            value = supplier.get();
        }

        // setValue writes into store only if the value changed and a view is attached.
        setValue(value);
    }

    /**
     * With a source the value comes from initSource; otherwise the held value is used. store.put
     * runs on every attach, even when nothing changed.
     */
    @Override
    public void onViewAttached(TModelView item) {
        model = item;

        final TValue value = (source != null) ? initSource() : this.value;

        store.put(item, value);
    }

    @Override
    public void onViewDetached(TModelView item) {
        if (subscription != null) {
            subscription.m();
        }

        // With model cleared, setValue stops writing into the detached view.
        model = null;
    }

    /**
     * An unchanged value returns false and leaves the view alone. A changed value reruns
     * onViewAttached, which writes into store.
     */
    public boolean setValue(TValue value) {
        if (!updateValue(value)) {
            return false;
        }

        final TModelView view = model;

        if (view != null) {
            this.onViewAttached(view);
        }
        return true;
    }

    public void clearModel() {
        final ValueProvider<TValue> provider = source;
        if (provider != null) {
            setValue(provider.get());
        }
    }

    /**
     * The source is read only when a new ReloadObserver subscription is made. Otherwise the held
     * value is reused, so repeated attaches don't re-read it.
     */
    private TValue initSource() {
        final TValue value;
        if (subscription == null || subscription.f()) {
            final ReloadObserver observer = new ReloadObserver(this);
            value = source.get();
            subscription = scheduler.y(observer, j.b.b0.b.a.f, j.b.b0.b.a.c, j.b.b0.b.a.d);
        } else {
            value = this.value;
        }
        return value;
    }
}
