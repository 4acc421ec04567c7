/*
 * On each animation frame, copies the animator's Integer value into the held bottom margin and
 * requests layout so the view moves. The animator must be built with ofInt, or the cast fails.
 */
package app.presentation.payment;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class MarginAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ViewGroup.MarginLayoutParams layoutParams;

    public final View view;

    public MarginAnimatorUpdateListener(ViewGroup.MarginLayoutParams layoutParams, View view) {
        this.layoutParams = layoutParams;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.layoutParams.bottomMargin = (Integer) valueAnimator.getAnimatedValue();
        view.requestLayout();
    }
}
