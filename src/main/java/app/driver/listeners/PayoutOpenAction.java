/*
 * A shared, stateless action. It casts the listener to the payout presenter and calls its open
 * method.
 */
package app.driver.listeners;

import app.driver.screens.PayoutPresenter;
import app.functions.Consumer;

public final class PayoutOpenAction implements Consumer {
    public static final PayoutOpenAction INSTANCE = new PayoutOpenAction();

    @Override
    public final void accept(Object listener) {
        ((PayoutPresenter) listener).open();
    }
}
