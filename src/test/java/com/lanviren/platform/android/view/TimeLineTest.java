/*
 * Drives TimeLine's animator by hand to check three things: startProgress sets the bar's maximum
 * and starts from the elapsed time, its flag mirrors the bar through scaleX, and cancelAnimation
 * freezes the progress.
 */
package com.lanviren.platform.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.LayerDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeLineTest {

    @Test
    public void theBarFillsOverTimeFromTheElapsedTimeAndStopsWhenCancelled() {
        TimeLine timeLine = new TimeLine(RuntimeEnvironment.getApplication(), null);
        assertTrue(timeLine.getProgressDrawable() instanceof LayerDrawable);

        // Total 10,000 ms with 2,000 already elapsed, so at play time 3,000 the bar reads 2,000 +
        // 3,000 = 5,000, and the true flag turns scaleX to -1.
        timeLine.startProgress(10_000, 2_000, true);
        timeLine.animator.setCurrentPlayTime(3_000);
        assertEquals(10_000, timeLine.getMax());
        assertEquals(5_000, timeLine.getProgress());
        assertEquals(-1f, timeLine.getScaleX(), 0f);
        // At 9,000 ms the sum would be 11,000, but progress does not go past the 10,000 maximum.
        timeLine.animator.setCurrentPlayTime(9_000);
        assertEquals(10_000, timeLine.getProgress());

        timeLine.startProgress(4_000, 0, false);
        timeLine.animator.setCurrentPlayTime(1_000);
        assertEquals(1_000, timeLine.getProgress());
        assertEquals(1f, timeLine.getScaleX(), 0f);
        // Once cancelled, moving the animator's play time leaves progress at 1,000.
        timeLine.cancelAnimation();
        assertFalse(timeLine.animator.isRunning());
        timeLine.animator.setCurrentPlayTime(2_000);
        assertEquals(1_000, timeLine.getProgress());
    }
}
