package e.f.e.h.ui;

import app.taxi.driver.common.anim.ViewAnimations;

import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;

public final class PaymentVisibilityRunner
implements Runnable {
    public final DriverPaymentActivity.PaymentSection holder;
    public final boolean flag;
    public final int mode;

    public PaymentVisibilityRunner(DriverPaymentActivity.PaymentSection paymentSection, boolean flag, int mode) {
        this.holder = paymentSection;
        this.flag = flag;
        this.mode = mode;
    }

    @Override
    public final void run() {
        DriverPaymentActivity.PaymentSection paymentSection = this.holder;
        boolean flag = this.flag;
        int mode = this.mode;
        DriverPaymentActivity driverPaymentActivity = paymentSection.activity;
        // The requested visibility is recorded on the activity before animating, so the field
        // holds the target state while the animation runs.
        driverPaymentActivity.panelVisible = flag;
        // The offset is read when this runs, not when the runner was built.
        int offset = driverPaymentActivity.animationOffset;
        ViewAnimations.animateVisibility(paymentSection.contentView, flag, offset, mode);
    }
}
