/*
 * Forces a SwitchControl on and refreshes it, then runs the action only if one exists and the
 * control is active. active is read after update, so the refreshed state decides whether the
 * action runs.
 */
package e.f.e.h.ui;

public final class CheckThenRunRunner
implements Runnable {
    public final SwitchControl owner;
    public final Runnable action;

    public CheckThenRunRunner(SwitchControl switchControl, Runnable runnable) {
        this.owner = switchControl;
        this.action = runnable;
    }

    @Override
    public final void run() {
        SwitchControl switchControl = this.owner;
        Runnable runnable = this.action;
        switchControl.checked = true;
        switchControl.update();
        if (runnable != null && switchControl.active) {
            runnable.run();
        }
    }
}
