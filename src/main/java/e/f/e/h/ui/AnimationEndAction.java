package e.f.e.h.ui;

import android.view.View;

/**
 * Hides the view that an animation shrank away.
 */
public final class AnimationEndAction implements Runnable {
    public final View view;

    public AnimationEndAction(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}
