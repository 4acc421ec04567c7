/*
 * Callback that clicks the payment activity's action button and ignores the object it is invoked
 * with.
 */
package e.f.e.h.ui;

import app.taxi.core.function.Callback;

import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;

public final class PaymentListener
implements Callback {
    public final DriverPaymentActivity.ActionButton button;

    public PaymentListener(DriverPaymentActivity.ActionButton actionButton) {
        this.button = actionButton;
    }

    @Override
    public final void invoke(Object view) {
        this.button.click();
    }
}
