package e.f.e.h.ui;

import app.taxi.core.function.Callback;

import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;

public final class PaymentListener
implements Callback {
    public final DriverPaymentActivity.ActionButton listener;

    public PaymentListener(DriverPaymentActivity.ActionButton actionButton) {
        this.listener = actionButton;
    }

    /**
     * Ignores the callback argument and clicks the payment action button each time it is invoked.
     */
    @Override
    public final void invoke(Object object) {
        this.listener.click();
    }
}
