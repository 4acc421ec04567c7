package e.f.a.b.binding;

import app.cache.rx.SingletonHolder;

/**
 * Ignores the delivered holder; any event makes target re-read its source.
 */
public final class ReloadObserver implements j.b.a0.f_2<SingletonHolder> {

    public final ValueObserver target;

    public ReloadObserver(ValueObserver target) {
        this.target = target;
    }

    @Override
    public final void c(SingletonHolder liveAccount) {
        target.clearModel();
    }
}
