package e.f.a.b.k0;

import app.AppHandler;
import app.ui.timer.CountdownTimer;

import e.f.a.o.MillisClock;

/**
 * A countdown to a target time (end) by the clock: showLeft gets the time left every second until none
 * is left, or null without a target. In COUNTDOWN mode it then runs onEnd.
 */
public abstract class Countdown extends CountdownTimer {
    public enum Mode {
        COUNTDOWN
    }

    public MillisClock clock = System::currentTimeMillis;
    public Runnable onEnd;
    public Mode mode;
    public Long end;

    public Countdown(AppHandler handler) {
        super(handler);
    }

    public abstract void showLeft(Long left);

    @Override
    public void onTimeTick(Long left) {
        showLeft(left);
    }

    @Override
    public void run() {
        Long left = target == null ? null : Math.max(0, target - clock.millis());
        onTimeTick(left);
        if (left != null && left > 0) {
            handler.postDelayed(this, Math.min(1000, left));
        } else if (left != null && mode == Mode.COUNTDOWN && onEnd != null) {
            onEnd.run();
        }
    }

    /**
     * Stops, and forgets the target, mode and end task.
     */
    public void reset() {
        cancel();
        onEnd = null;
        mode = null;
        end = null;
    }

    public void stop() {
        cancel();
    }

    public void start(Long target) {
        setTarget(target);
    }

    public void startToEnd() {
        setTarget(end);
    }
}
