/*
 * Restarts a shrink animation on a view, guarded by the visibility of a separate panel. Any
 * running animation is cleared first. Then, only if the panel is visible, the view's width scales
 * from full to zero over 800 ms, pivoting on its right edge and vertical center. An end action
 * built for the same view is attached.
 */
package e.f.e.h.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import app.taxi.driver.common.anim.SimpleAnimationListener;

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
        view.clearAnimation();
        // Nothing is animated while the panel is invisible or gone.
        if (panel.getVisibility() == View.VISIBLE) {
            // Shrink horizontally toward the right edge
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f);
            // Fill-after keeps the view at zero width when the animation ends instead of snapping
            // back to full size.
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setDuration(800L);
            scaleAnimation.setAnimationListener(new SimpleAnimationListener(null, new AnimationEndAction(view)));
            view.startAnimation(scaleAnimation);
        }
    }
}
