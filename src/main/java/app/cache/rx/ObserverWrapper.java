/*
 * The operator given to lift in CachedCompletableContainer.subscribe. It wraps each downstream
 * observer in a CacheCompletableObserver bound to this container, so that subscription is tracked
 * there.
 */
package app.cache.rx;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOperator;

public final class ObserverWrapper implements CompletableOperator {

    public final CachedCompletableContainer container;

    public ObserverWrapper(final CachedCompletableContainer container) {
        this.container = container;
    }

    @Override
    public final CompletableObserver apply(final CompletableObserver observer) {
        return new CacheCompletableObserver(container, observer);
    }
}
