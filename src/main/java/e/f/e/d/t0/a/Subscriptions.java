package e.f.e.d.t0.a;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The subscriptions of a controller; disposeAll() ends them all.
 */
public class Subscriptions {
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    public void disposeAll() {
        subscriptions.dispose();
    }
}
