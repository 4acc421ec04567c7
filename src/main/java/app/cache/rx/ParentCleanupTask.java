package app.cache.rx;

import io.reactivex.functions.Action;

/**
 * Mirrors CacheCompletableObserver.dispose for its owner, but ends by disposing the upstream
 * handle instead.
 */
public final class ParentCleanupTask implements Action {

    public final CacheCompletableObserver owner;

    public ParentCleanupTask(final CacheCompletableObserver owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.container.disposables.delete(owner.disposable);
        owner.container.observers.remove(owner.completion);
        owner.disposable.dispose();
    }
}
