package e.f.e.h.ui;

import android.view.View;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

public final class VisibleRunner
implements Runnable {
    public final View view;
    public final Runnable action;

    public VisibleRunner(View view, Runnable runnable) {
        this.view = view;
        this.action = runnable;
    }

    @Override
    public final void run() {
        View view = this.view;
        Runnable runnable = this.action;
        int flags = DriverMainActivity.flags;
        // 0 is View.VISIBLE, so the action is skipped for INVISIBLE or GONE views.
        if (view.getVisibility() == 0) {
            runnable.run();
        }
    }
}
