/*
 * Runs an action only while a view is visible. The action is not checked for null before it runs,
 * so it must be set.
 */
package e.f.e.h.ui;

import android.view.View;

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
        // The action is skipped for INVISIBLE or GONE views.
        if (view.getVisibility() == View.VISIBLE) {
            runnable.run();
        }
    }
}
