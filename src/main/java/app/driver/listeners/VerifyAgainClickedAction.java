/*
 * A shared, stateless handler. It logs a "verifyAgainClicked" action on the sync-time presenter
 * and asks the presenter to verify the time again.
 */
package app.driver.listeners;

import app.driver.screens.SyncTimePresenter;
import app.functions.Consumer;

public final class VerifyAgainClickedAction implements Consumer {
    public static final VerifyAgainClickedAction INSTANCE = new VerifyAgainClickedAction();

    @Override
    public final void accept(Object listener) {
        SyncTimePresenter presenter = (SyncTimePresenter) listener;
        presenter.logAction(true, "verifyAgainClicked");
        presenter.verifyAgain();
    }
}
