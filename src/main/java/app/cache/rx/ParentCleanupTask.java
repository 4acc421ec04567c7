package app.cache.rx;

/**
 * Mirrors CacheCompletableObserver.dispose for its owner, but ends by calling m on the upstream
 * handle instead.
 */
public final class ParentCleanupTask implements j.b.a0.a {

    public final CacheCompletableObserver owner;

    public ParentCleanupTask(final CacheCompletableObserver owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final CacheCompletableObserver owner = this.owner;

        owner.container.disposables.b(owner.disposable);
        owner.container.observers.remove(owner.compositeDisposable);
        owner.disposable.m();
    }
}
