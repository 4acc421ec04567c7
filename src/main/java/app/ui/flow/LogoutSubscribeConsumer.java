/*
 * Used as a subscribe callback that ignores the Disposable it receives; it logs with false as the
 * user-action flag and reads authReason at subscribe time.
 */
package app.ui.flow;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Logs the start of a logout or profile switch.
 */
public final class LogoutSubscribeConsumer implements Consumer<Disposable> {
    public final AccountFlowPresenter owner;

    public LogoutSubscribeConsumer(AccountFlowPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Disposable subscription) {
        owner.logEvent(false, "logoutStarted", owner.authReason);
    }
}
