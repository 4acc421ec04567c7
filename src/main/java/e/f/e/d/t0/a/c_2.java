package e.f.e.d.t0.a;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The subscriptions of a controller; a() ends them all.
 */
public class c_2 {
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    public void a() {
        subscriptions.dispose();
    }
}
