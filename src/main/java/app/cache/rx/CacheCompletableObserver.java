/*
 * Observer for each subscriber that, while it is active, keeps its upstream handle and its own
 * completion subject in a shared container. It forwards the terminal event downstream, then
 * unregisters both and completes the subject. Downstream gets a handle that runs
 * ParentCleanupTask, which unregisters the same entries but disposes upstream instead.
 */
package app.cache.rx;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.subjects.CompletableSubject;

public class CacheCompletableObserver implements CompletableObserver {

    public final CachedCompletableContainer container;
    public final CompletableObserver downstream;
    public Disposable disposable;
    public CompletableSubject completion;

    /**
     * Each observer gets its own completion, so removing it from the shared set touches
     * only this observer.
     */
    public CacheCompletableObserver(final CachedCompletableContainer container, final CompletableObserver downstream) {
        this.container = container;
        this.downstream = downstream;
        completion = CompletableSubject.create();
    }

    @Override
    public void onError(Throwable error) {
        // Downstream hears about the error before the container entries are removed.
        downstream.onError(error);
        dispose();
    }

    public final void dispose() {
        // On a CompositeDisposable, delete takes the handle out without disposing it, because
        // upstream has already terminated.
        container.disposables.delete(disposable);
        container.observers.remove(completion);
        completion.onComplete();
    }

    @Override
    public void onSubscribe(Disposable upstream) {
        // This must be stored before downstream gets its handle, because ParentCleanupTask reads
        // it.
        disposable = upstream;
        container.disposables.add(upstream);
        container.observers.add(completion);

        downstream.onSubscribe(Disposables.fromAction(new ParentCleanupTask(this)));
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
        dispose();
    }
}
