package app.core.ui.widget.listener;

import android.animation.ValueAnimator;

import com.lanviren.platform.android.view.TimeLine;

/**
 * Moves the time line's progress with its animator. The progress starts at the time already
 * elapsed and stops at the maximum; a right-to-left line is mirrored, so it fills from its right end.
 */
public class TimeLineUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TimeLine timeLine;
    public final boolean rightToLeftProgress;
    public final long maxProgressMs;
    public final long currentProgressMs;

    public TimeLineUpdateListener(TimeLine timeLine, boolean rightToLeftProgress, long maxProgressMs,
            long currentProgressMs) {
        this.timeLine = timeLine;
        this.rightToLeftProgress = rightToLeftProgress;
        this.maxProgressMs = maxProgressMs;
        this.currentProgressMs = currentProgressMs;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        long progress = Math.min(maxProgressMs, currentProgressMs + animation.getCurrentPlayTime());
        timeLine.setScaleX(rightToLeftProgress ? -1f : 1f);
        timeLine.setProgress((int) progress);
    }
}
