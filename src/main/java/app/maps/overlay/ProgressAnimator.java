package app.maps.overlay;

import android.animation.ValueAnimator;

import com.google.android.gms.maps.model.LatLng;

import core.function.Consumer;
import ui.map.marker.MarkerAnimation;

/** Plays a marker animation: on each frame of its animator, the position reached goes to the target. */
public class ProgressAnimator {
    public final MarkerAnimation animation;
    public final Consumer<LatLng> target;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public ProgressAnimator(MarkerAnimation animation, long durationMillis, Consumer<LatLng> target) {
        this.animation = animation;
        this.target = target;
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new AnimatorFractionListener(this));
    }

    public void applyValue(LatLng value) {
        target.accept(value);
    }
}
