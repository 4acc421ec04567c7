package app.cache.rx;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import app.core.common.logging.Log;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Container for RxJava {@link Completable} subscriptions.
 */
public class CachedCompletableContainer {

    public final CompositeDisposable disposables;
    public final Set<Completable> observers;

    public CachedCompletableContainer() {
        disposables = new CompositeDisposable();
        // Backed by a concurrent map so observers can add and remove themselves from any thread.
        observers = Collections.newSetFromMap(new ConcurrentHashMap<>());
    }

    /**
     * Subscribes to passed {@link Completable}, logging an error it may end with.
     *
     * @param source Source to subscribe to.
     * @param logger Logger, to log potential errors.
     * @param tag Tag to be used to find source in logs, should be identifiable.
     */
    public void subscribe(final Completable source, final Log logger, final String tag) {
        // Starts null; SwapAndDisposeAction replaces whatever it holds with its marker.
        final AtomicReference reference = new AtomicReference<>();
        final SwapAndDisposeAction swapAndDispose = new SwapAndDisposeAction(this, reference);

        // swapAndDispose ends the completion path and, after logging, the error path too.
        final Disposable disposable = Completable.wrap(source.lift(new ObserverWrapper(this)))
                .subscribe(swapAndDispose, new ErrorLoggingConsumer(logger, tag, swapAndDispose));

        final Disposable wrapped = Disposables.fromAction(new DisposeThenRunAction(disposable, swapAndDispose));
        // If swapAndDispose has already run, the reference holds the marker, this fails, and
        // wrapped is never added.
        if (reference.compareAndSet(null, wrapped))
            disposables.add(wrapped);
    }
}
