package ui.binding.bridge;

import app.client.common.function.Mapper;
import e.f.a.b.binding.BindingHost;
import e.f.a.b.binding.VisibilityBinder;
import app.client.common.ui.widget.PlayerWidget;

/** Binds to a player; calls made while no widget is attached are run once one is attached. */
public class PlaybackBinding<TBaseView> extends VisibilityBinder<TBaseView, PlayerWidget> {
    public boolean widgetReady;
    public Runnable pendingAction;

    @Override
    public void attach(PlayerWidget widget) {
        super.attach(widget);
        // This is set after super.attach, so later pause and seekTo calls go straight to the
        // widget.
        widgetReady = true;
        Runnable pendingAction = this.pendingAction;
        if (pendingAction != null) {
            // Only the latest deferred call is kept; it runs once and is then cleared.
            pendingAction.run();
            this.pendingAction = null;
        }
    }

    @Override
    public void detach(PlayerWidget widget) {
        super.detach(widget);
        // After detach, calls are deferred again until the next attach.
        widgetReady = false;
    }

    /** Hides the player and pauses it. */
    public void pause() {
        setVisible(false);
        PauseRunner pauseRunner;
        if (widgetReady) {
            widget.pause();
            pauseRunner = null;
        } else {
            pauseRunner = new PauseRunner(this);
        }
        // When ready, null clears any deferred seek so attach does not replay it; otherwise the
        // pause replaces whatever was deferred.
        pendingAction = pauseRunner;
    }

    /** Shows the player and seeks it to the given range. */
    public void seekTo(long start, long end) {
        setVisible(true);
        if (widgetReady) {
            widget.seekTo(start, end);
            pendingAction = null;
        } else {
            // This replaces any deferred pause or earlier seek, so only the last range is applied
            // on attach.
            pendingAction = new RangeSeekRunner(this, start, end);
        }
    }

    public PlaybackBinding(BindingHost<TBaseView> host, Mapper<TBaseView, PlayerWidget> widgetMapper) {
        super(host, widgetMapper);
    }
}
