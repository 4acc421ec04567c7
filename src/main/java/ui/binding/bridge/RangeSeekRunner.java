/*
 * Holds a seek requested while no player widget was attached; PlaybackBinding runs it from attach,
 * passing start and end through unchanged.
 */
package ui.binding.bridge;

/** Seeks the player once the widget is attached. */
public final class RangeSeekRunner implements Runnable {
    public final PlaybackBinding<?> playback;
    public final long start;
    public final long end;

    @Override
    public final void run() {
        playback.widget.seekTo(start, end);
    }

    public RangeSeekRunner(PlaybackBinding<?> playback, long start, long end) {
        this.playback = playback;
        this.start = start;
        this.end = end;
    }
}
