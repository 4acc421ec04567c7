/*
 * A shared, stateless action. It casts the listener to the payout presenter and asks it to enter
 * edit mode.
 */
package app.driver.listeners;

import app.driver.screens.PayoutPresenter;
import app.functions.Consumer;

public final class PayoutEditAction implements Consumer {
    public static final PayoutEditAction INSTANCE = new PayoutEditAction();

    @Override
    public final void accept(Object listener) {
        ((PayoutPresenter) listener).edit();
    }
}
