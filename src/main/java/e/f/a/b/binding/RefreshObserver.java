/*
 * Subscribed by ValueObserver.bind. Each emission, whatever holder it carries, calls the target's
 * reloadSource, which reads a bound source again and sets the result.
 */
package e.f.a.b.binding;

import io.reactivex.functions.Consumer;

import app.cache.rx.SingletonHolder;

public final class RefreshObserver implements Consumer<SingletonHolder> {

    public final ValueObserver target;

    public RefreshObserver(ValueObserver target) {
        this.target = target;
    }

    @Override
    public final void accept(SingletonHolder holder) {
        target.reloadSource();
    }
}
