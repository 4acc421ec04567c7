/*
 * Completion action shared by one container subscription's success path, its error path and its
 * disposal wrapper. It clears that subscription's entry from the container.
 */
package app.cache.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;

import java.util.concurrent.atomic.AtomicReference;

public final class SwapAndDisposeAction implements Action {

    public final CachedCompletableContainer container;
    public final AtomicReference reference;

    public SwapAndDisposeAction(final CachedCompletableContainer container, final AtomicReference reference) {
        this.container = container;
        this.reference = reference;
    }

    @Override
    public final void run() {
        // Marks the reference as disposed and drops the previously held disposable from the container.
        final Disposable disposed = Disposables.disposed();
        // getAndSet handles either order of calls. If this runs before subscribe stores the
        // wrapper, previous is null and the marker makes the later compareAndSet fail. If it runs
        // after, previous is the wrapper, and that wrapper gets deleted.
        final Disposable previous = (Disposable) reference.getAndSet(disposed);

        // The second check skips the marker, so a repeated run deletes nothing.
        if ((previous != null) && (previous != disposed))
            container.disposables.delete(previous);
    }
}
