package app.taxi.driver.common.anim;

import android.view.animation.Animation;

/**
 * Runs the start task when an animation starts and the end task when it ends; either may be null.
 */
public class SimpleAnimationListener implements Animation.AnimationListener {
    public final Runnable start;
    public final Runnable end;

    public SimpleAnimationListener(Runnable start, Runnable end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (start != null) {
            start.run();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (end != null) {
            end.run();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
