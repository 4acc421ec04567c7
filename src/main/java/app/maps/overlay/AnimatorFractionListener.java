/*
 * Feeds each animation frame into the owner's MarkerAnimation. The animation interpolates a value
 * from the frame's fraction, and that value is then handed to the owner to apply.
 */
package app.maps.overlay;

import android.animation.ValueAnimator;

import ui.map.marker.MarkerAnimation;

public final class AnimatorFractionListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressAnimator owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ProgressAnimator owner = this.owner;
        // The fraction runs from 0 to 1, with the animator's interpolator already applied.
        float fraction = animator.getAnimatedFraction();
        MarkerAnimation animation = owner.animation;
        animation.value = animation.interpolate(fraction);
        animation.setFraction(fraction);

        // The owner receives the same value that was just stored on the animation.
        owner.applyValue(animation.value);
    }

    public AnimatorFractionListener(ProgressAnimator owner) {
        this.owner = owner;
    }
}
