package e.f.a.b.k0;

import app.AppHandler;
import app.ui.timer.CountdownTimer;

import e.f.a.o.MillisClock;

/**
 * A countdown to a target time (e_4) by the clock c: b gets the time left every second until none is
 * left, or null without a target. In COUNTDOWN mode (f) it then runs g.
 */
public abstract class c_2 extends CountdownTimer {
    public enum a {
        COUNTDOWN
    }

    public MillisClock c = System::currentTimeMillis;
    public Runnable g;
    public a f;
    public Long e_4;

    public c_2(AppHandler handler) {
        super(handler);
    }

    public abstract void b(Long left);

    @Override
    public void onTimeTick(Long left) {
        b(left);
    }

    @Override
    public void run() {
        Long left = target == null ? null : Math.max(0, target - c.millis());
        onTimeTick(left);
        if (left != null && left > 0) {
            handler.postDelayed(this, Math.min(1000, left));
        } else if (left != null && f == a.COUNTDOWN && g != null) {
            g.run();
        }
    }

    /**
     * Stops, and forgets the target, mode and end task.
     */
    public void a() {
        cancel();
        g = null;
        f = null;
        e_4 = null;
    }

    public void c() {
        cancel();
    }

    public void e(Long target) {
        setTarget(target);
    }

    public void f() {
        setTarget(e_4);
    }
}
