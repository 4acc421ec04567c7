package e.f.a.b.k0;

import app.AppHandler;

/**
 * A timer whose tick (onTick()) posts the next one on the handler; posted tells that one is posted,
 * stop() stops it.
 */
public abstract class TickTimer {
    public final AppHandler handler;
    public boolean posted;
    public final Runnable tick = this::onTick;

    public TickTimer(AppHandler handler) {
        this.handler = handler;
    }

    public void stop() {
        posted = false;
        handler.removeCallbacks(tick);
    }

    public abstract void onTick();
}
