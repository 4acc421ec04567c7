package app.ui.timer;

import app.AppHandler;

/**
 * Ticks every second on the handler with the time left to the target, from the first tick at once;
 * a null target ticks once with null and stops.
 */
public abstract class CountdownTimer implements Runnable {
    public final AppHandler handler;
    public Long target;

    public CountdownTimer(AppHandler handler) {
        this.handler = handler;
    }

    public abstract void onTimeTick(Long remainingMillis);

    public void setTarget(Long target) {
        this.target = target;
        handler.removeCallbacks(this);
        run();
    }

    public void cancel() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (target == null) {
            onTimeTick(null);
            return;
        }
        onTimeTick(Math.max(0, target - System.currentTimeMillis()));
        handler.postDelayed(this, 1000);
    }
}
