package app.cache.rx;

import app.core.common.logging.Log;

import j.b.b0.e.a.o_2;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Container for RxJava {@link j.b.a} subscriptions.
 */
public class CachedCompletableContainer {

    public final j.b.y.b disposables;
    public final Set<j.b.a> observers;

    public CachedCompletableContainer() {
        disposables = new j.b.y.b();
        // Backed by a concurrent map so observers can add and remove themselves from any thread.
        observers = Collections.newSetFromMap(new ConcurrentHashMap<>());
    }

    /**
     * Subscribes to passed {@link j.b.a}, logging an error it may end with.
     *
     * @param source Source to subscribe to.
     * @param logger Logger, to log potential errors.
     * @param tag Tag to be used to find source in logs, should be identifiable.
     */
    public void subscribe(final j.b.a source, final Log logger, final String tag) {
        // Starts null; SwapAndDisposeAction replaces whatever it holds with its marker.
        final AtomicReference reference = new AtomicReference<>();
        final SwapAndDisposeAction swapAndDispose = new SwapAndDisposeAction(this, reference);
        final ObserverWrapper wrapper = new ObserverWrapper(this);

        // swapAndDispose ends the completion path and, after logging, the error path too.
        final j.b.y.c_2 disposable = j.b.a.y(j.b.d0.a.g(new o_2(source, wrapper)))
                .w(swapAndDispose, new ErrorLoggingAction(logger, tag, swapAndDispose));

        final DisposeThenRunAction disposeThenRun = new DisposeThenRunAction(disposable, swapAndDispose);
        final j.b.y.a wrapped = new j.b.y.a(disposeThenRun);
        // If swapAndDispose has already run, the reference holds the marker, this fails, and
        // wrapped is never handed to c.
        if (reference.compareAndSet(null, wrapped))
            disposables.c(wrapped);
    }
}
