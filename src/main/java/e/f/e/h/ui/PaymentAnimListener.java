/*
 * Drives the payment activity's animation progress from a value animator. On each frame it stores
 * the animator's current value in the activity, then re-applies the same rect shape to the paint
 * drawable.
 */
package e.f.e.h.ui;

import android.animation.ValueAnimator;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;

import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;

public final class PaymentAnimListener
implements ValueAnimator.AnimatorUpdateListener {
    public final DriverPaymentActivity activity;
    public final PaintDrawable drawable;
    public final RectShape shape;

    public PaymentAnimListener(DriverPaymentActivity driverPaymentActivity, PaintDrawable paintDrawable, RectShape rectShape) {
        this.activity = driverPaymentActivity;
        this.drawable = paintDrawable;
        this.shape = rectShape;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        DriverPaymentActivity driverPaymentActivity = this.activity;
        PaintDrawable paintDrawable = this.drawable;
        RectShape rectShape = this.shape;
        // The animated value is cast to Float, so the animator must produce floats; any other type
        // throws a ClassCastException here.
        driverPaymentActivity.animationProgress = (Float) valueAnimator.getAnimatedValue();
        // Re-set the shape so the drawable redraws with the new progress
        paintDrawable.setShape(rectShape);
    }
}
