/*
 * Disposes one handle and then runs a follow-up action. CachedCompletableContainer pairs the
 * subscription handle with SwapAndDisposeAction, so disposing the wrapper also clears the
 * container entry.
 */
package app.cache.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

public final class DisposeThenRunAction implements Action {

    public final Disposable disposable;
    public final Action action;

    public DisposeThenRunAction(final Disposable disposable, final Action action) {
        this.disposable = disposable;
        this.action = action;
    }

    @Override
    public final void run() throws Exception {
        // The handle is always disposed before the action runs.
        disposable.dispose();
        action.run();
    }
}
