/*
 * Shows or hides a payment section. It first records the target visibility on the activity, then
 * animates the section's content view using the activity's animation offset and the given mode.
 */
package e.f.e.h.ui;

import app.taxi.driver.common.anim.ViewAnimations;

import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;

public final class PaymentVisibilityRunner
implements Runnable {
    public final DriverPaymentActivity.PaymentSection section;
    public final boolean visible;
    public final int mode;

    public PaymentVisibilityRunner(DriverPaymentActivity.PaymentSection paymentSection, boolean visible, int mode) {
        this.section = paymentSection;
        this.visible = visible;
        this.mode = mode;
    }

    @Override
    public final void run() {
        DriverPaymentActivity.PaymentSection paymentSection = this.section;
        boolean visible = this.visible;
        int mode = this.mode;
        DriverPaymentActivity driverPaymentActivity = paymentSection.activity;
        // The flag is set before the animation starts, so anything reading it sees the target
        // state while the animation is still running.
        driverPaymentActivity.panelVisible = visible;
        int offset = driverPaymentActivity.animationOffset;
        ViewAnimations.animateVisibility(paymentSection.contentView, visible, offset, mode);
    }
}
