package e.f.a.b.binding;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import app.client.common.function.KeyValueStore;
import app.function.ValueProvider;
import app.cache.rx.SingletonHolder;

/**
 * Holds one value and writes it into store for the attached view. Registers itself with the host
 * when constructed.
 */
public class ValueObserver<TModelView, TValue> extends ObservableValue<TValue> implements ViewObserver<TModelView> {

    public final KeyValueStore<TModelView, TValue> store;
    public final Observable<SingletonHolder> scheduler;

    public TModelView model;
    public Disposable subscription;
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
    public void bind(ValueProvider<TValue> supplier) {
        if (subscription != null) {
            subscription.dispose();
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
            // A new RefreshObserver subscription is made only when there is none yet or the
            // current one is disposed.
            if (subscription == null || subscription.isDisposed()) {
                subscription = scheduler.subscribe(new RefreshObserver(this));
            }
            value = supplier.get();
        }

        // set writes into store only if the value changed and a view is attached.
        set(value);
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
            subscription.dispose();
        }

        // With model cleared, set stops writing into the detached view.
        model = null;
    }

    /**
     * An unchanged value returns false and leaves the view alone. A changed value reruns
     * onViewAttached, which writes into store.
     */
    public boolean set(TValue value) {
        if (!updateValue(value)) {
            return false;
        }

        final TModelView view = model;

        if (view != null) {
            this.onViewAttached(view);
        }
        return true;
    }

    public void reloadSource() {
        final ValueProvider<TValue> provider = source;
        if (provider != null) {
            set(provider.get());
        }
    }

    /**
     * The source is read only when a new ReloadObserver subscription is made, and the value read is
     * kept. Otherwise the held value is reused, so repeated attaches don't re-read it.
     */
    private TValue initSource() {
        final TValue value;
        if (subscription == null || subscription.isDisposed()) {
            final ReloadObserver observer = new ReloadObserver(this);
            value = source.get();
            this.value = value;
            subscription = scheduler.subscribe(observer);
        } else {
            value = this.value;
        }
        return value;
    }
}
