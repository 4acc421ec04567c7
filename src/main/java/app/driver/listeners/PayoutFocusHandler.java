/*
 * Handles a click on the payout field. It first tells the activity's presenter, when one is
 * attached, to enter edit mode. It then focuses the input field and shows the keyboard for it.
 */
package app.driver.listeners;

import com.lanviren.taxi.driver.view.DriverPayoutActivity;

import app.driver.screens.PayoutPresenter;
import app.functions.Consumer;
import app.presentation.util.ActivityUtils;

public final class PayoutFocusHandler implements Consumer {
    public final DriverPayoutActivity activity;

    public PayoutFocusHandler(DriverPayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object view) {
        DriverPayoutActivity payoutActivity = activity;
        Object listener = payoutActivity.getCallbackHolder().callback;
        // With no presenter attached, the edit call is skipped, but the field still gets focus and
        // the keyboard below.
        if (listener != null) {
            ((PayoutPresenter) listener).edit();
        }
        // Focus is requested before the keyboard is shown so that the keyboard is opened for the
        // focused input field.
        payoutActivity.inputField.requestFocus();
        ActivityUtils.showKeyboard(payoutActivity, payoutActivity.inputField);
    }
}
