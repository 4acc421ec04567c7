package app.cache.rx;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Serves as both the completion action and the end of the error path of one subscription.
 */
public final class SwapAndDisposeAction implements j.b.a0.a {

    public final CachedCompletableContainer container;
    public final AtomicReference reference;

    public SwapAndDisposeAction(final CachedCompletableContainer container, final AtomicReference reference) {
        this.container = container;
        this.reference = reference;
    }

    @Override
    public final void run() {
        final CachedCompletableContainer container = this.container;
        final AtomicReference reference = this.reference;

        // Marks the reference as disposed and drops the previously held disposable from the container.
        final j.b.b0.a.d_2 disposed = j.b.b0.a.d_2.INSTANCE;
        final j.b.y.c_2 previous = (j.b.y.c_2) reference.getAndSet(disposed);

        // Skips null, when nothing was stored yet, and the marker itself, so a second run passes
        // nothing to the container.
        if ((previous != null) && (previous != disposed))
            container.disposables.b(previous);
    }
}
