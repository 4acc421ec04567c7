/*
 * Horizontal progress bar that fills over real time. startProgress sets the maximum to the
 * duration in milliseconds and runs a ValueAnimator whose ticks go to a TimeLineUpdateListener
 * built with this bar. Only one animator is held at a time, and starting again or leaving the
 * window cancels it first.
 */
package com.lanviren.platform.android.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;

import app.core.ui.widget.listener.TimeLineUpdateListener;

import et.com.lole.ethiopia.driver.R;

public class TimeLine extends ProgressBar {

    /**
     * Replaced on each startProgress call. It stays null until the first call, and cancelAnimation
     * checks for that.
     */
    public ValueAnimator animator;

    public TimeLine(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.style.Widget_ProgressBar_Horizontal);

        // Reads any progressDrawable set in XML. The TypedArray is recycled once the drawable is
        // taken, and a null result falls back to the default timeline drawable.
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{ android.R.attr.progressDrawable });
        Drawable drawable = a.getDrawable(0);
        a.recycle();

        if(drawable == null) {
            drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.timeline_progress_default, null);
        }

        setProgressDrawable(drawable);
    }

    public void startProgress(long maxProgressMs, long currentProgressMs, boolean rightToLeftProgress) {
        cancelAnimation();

        // One progress unit per millisecond, so 30000 ms gives a maximum of 30000, animated from 0
        // to 30000 over 30 s. The int cast wraps durations beyond Integer.MAX_VALUE.
        setMax((int) maxProgressMs);
        animator = ValueAnimator.ofInt(0, getMax());

        animator.removeAllUpdateListeners();
        animator.addUpdateListener(new TimeLineUpdateListener(this, rightToLeftProgress, maxProgressMs, currentProgressMs));
        animator.setIntValues(0, getMax());
        animator.setDuration(maxProgressMs);
        animator.start();

    }

    /**
     * Cancelling before the listeners are removed stops further ticks from updating the bar.
     */
    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }
}
