package app.cache.rx;

public final class ObserverWrapper implements j.b.e_2 {

    public final CachedCompletableContainer container;

    public ObserverWrapper(final CachedCompletableContainer container) {
        this.container = container;
    }

    @Override
    public final j.b.c_2 a(final j.b.c_2 observer) {
        // A fresh CacheCompletableObserver on each call, each tied to the same container.
        return new CacheCompletableObserver(container, observer);
    }
}
