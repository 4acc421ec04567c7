package app.ui.flow;

import io.reactivex.functions.Action;

/**
 * Lets the logout or profile switch button start a new chain once the last one has ended.
 */
public final class LogoutFinishedAction implements Action {
    public final AccountFlowPresenter owner;

    public LogoutFinishedAction(AccountFlowPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.actionPending = false;
    }
}
