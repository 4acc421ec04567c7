package ui.binding.bridge;

/** Pauses the player once the widget is attached. */
public final class PauseRunner implements Runnable {
    public final PlaybackBinding<?> playback;

    @Override
    public final void run() {
        // This only pauses; hiding already happened when PlaybackBinding.pause ran.
        playback.widget.pause();
    }

    public PauseRunner(PlaybackBinding<?> playback) {
        this.playback = playback;
    }
}
