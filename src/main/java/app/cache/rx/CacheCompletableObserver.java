package app.cache.rx;

public class CacheCompletableObserver implements j.b.c_2 {

    public final CachedCompletableContainer container;
    public final j.b.c_2 downstream;
    public j.b.y.c_2 disposable;
    public j.b.f0.b compositeDisposable;

    /**
     * Each observer gets its own compositeDisposable, so removing it from the shared set touches
     * only this observer.
     */
    public CacheCompletableObserver(final CachedCompletableContainer container, final j.b.c_2 downstream) {
        this.container = container;
        this.downstream = downstream;
        compositeDisposable = new j.b.f0.b();
    }

    @Override
    public void a(Throwable error) {
        // Downstream is signalled before cleanup, on both the error and completion paths.
        downstream.a(error);
        dispose();
    }

    public final void dispose() {
        container.disposables.b(disposable);
        container.observers.remove(compositeDisposable);
        compositeDisposable.b();
    }

    @Override
    public void d(j.b.y.c_2 upstream) {
        // Stored before the container sees it, since dispose and ParentCleanupTask both read this
        // field.
        disposable = upstream;
        container.disposables.c(upstream);
        container.observers.add(compositeDisposable);

        final j.b.c_2 downstream = this.downstream;
        final ParentCleanupTask cleanup = new ParentCleanupTask(this);
        downstream.d(new j.b.y.a(cleanup));
    }

    @Override
    public void b() {
        downstream.b();
        dispose();
    }
}
