/*
 * Plays a stretch of a video: seekTo jumps to start, plays, and posts the stop task to pause after
 * end minus start milliseconds, so seekTo(2000, 5000) pauses three seconds later.
 */
package app.android.widget;

import android.widget.VideoView;

import app.client.common.ui.widget.PlayerWidget;

/**
 * A player over a VideoView that plays a range of its video.
 */
public class VideoWidget extends ViewWidget<VideoView> implements PlayerWidget {
    public final Runnable stop = this::pause;

    public VideoWidget(VideoView videoView) {
        super(videoView);
    }

    @Override
    public void pause() {
        target.removeCallbacks(stop);
        target.pause();
    }

    @Override
    public void seekTo(long start, long end) {
        // Cancels the previous range's pending stop, so it can't cut the new range short.
        target.removeCallbacks(stop);
        target.seekTo((int) start);
        target.start();
        target.postDelayed(stop, end - start);
    }
}
