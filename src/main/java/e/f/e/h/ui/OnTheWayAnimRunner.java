package e.f.e.h.ui;

import android.view.View;
import android.view.animation.ScaleAnimation;

import app.taxi.driver.common.anim.SimpleAnimationListener;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

public final class OnTheWayAnimRunner
implements Runnable {
    public final View view;
    public final View panel;

    public OnTheWayAnimRunner(View view, View panel) {
        this.view = view;
        this.panel = panel;
    }

    @Override
    public final void run() {
        View view = this.view;
        View panel = this.panel;
        int flags = DriverOnTheWayActivity.flags;
        // Any running animation is cleared first, even when the panel is hidden and no new
        // animation starts.
        view.clearAnimation();
        // 0 is View.VISIBLE, so nothing is animated while the panel is invisible or gone.
        if (panel.getVisibility() == 0) {
            // Shrink horizontally toward the right edge
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, 1, 1.0f, 1, 0.5f);
            // Fill-after holds the view at zero width once the 800 ms run ends, instead of
            // snapping it back.
            scaleAnimation.setFillAfter(true);
            long duration = 800L;
            scaleAnimation.setDuration(duration);
            AnimationEndAction endAction = new AnimationEndAction(view);
            // No start handler is given; only the end action is attached.
            SimpleAnimationListener animationListener = new SimpleAnimationListener(null, endAction);
            scaleAnimation.setAnimationListener(animationListener);
            view.startAnimation(scaleAnimation);
        }
    }
}
