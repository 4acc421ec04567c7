package app.cache.rx;

/**
 * Built in CachedCompletableContainer.subscribe around the subscription handle and the shared
 * SwapAndDisposeAction.
 */
public final class DisposeThenRunAction implements j.b.a0.a {

    public final j.b.y.c_2 disposable;
    public final j.b.a0.a action;

    public DisposeThenRunAction(final j.b.y.c_2 disposable, final j.b.a0.a action) {
        this.disposable = disposable;
        this.action = action;
    }

    @Override
    public final void run() {
        final j.b.y.c_2 disposable = this.disposable;
        final j.b.a0.a action = this.action;

        // The handle's m always comes before the action runs.
        disposable.m();
        action.run();
    }
}
