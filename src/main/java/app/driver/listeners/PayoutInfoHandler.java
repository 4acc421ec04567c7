/*
 * On a click, passes the sync activity's attached presenter to the shared PayoutOpenAction, which
 * opens the payout screen. When no presenter is attached, the click does nothing.
 */
package app.driver.listeners;

import com.lanviren.taxi.driver.view.DriverPayoutActivity;

import app.functions.Consumer;

public final class PayoutInfoHandler implements Consumer {
    public final DriverPayoutActivity activity;

    public PayoutInfoHandler(DriverPayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object view) {
        Object listener = this.activity.getCallbackHolder().callback;
        if (listener != null) {
            PayoutOpenAction.INSTANCE.accept(listener);
        }
    }
}
