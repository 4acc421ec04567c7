package app.presentation.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs onCancel when the animation is cancelled and onEnd when it ends, a cancelled one included;
 * either may be null.
 */
public class AnimatorEndListener extends AnimatorListenerAdapter {
    public final Runnable onCancel;
    public final Runnable onEnd;

    public AnimatorEndListener(Runnable onCancel, Runnable onEnd) {
        this.onCancel = onCancel;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (onCancel != null) {
            onCancel.run();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (onEnd != null) {
            onEnd.run();
        }
    }
}
