package app.taxi.driver.common.anim;

import android.view.View;

public final class ViewAnimations {
    /**
     * Slides the view in from the offset below its place, or out to it; a view slid out takes the
     * visibility mode (View.INVISIBLE or View.GONE).
     */
    public static void animateVisibility(View view, boolean visible, int offset, int mode) {
        view.setVisibility(View.VISIBLE);
        view.setTranslationY(visible ? offset : 0);
        view.animate().translationY(visible ? 0 : offset)
                .withEndAction(() -> view.setVisibility(visible ? View.VISIBLE : mode));
    }
}
