/*
 * Unchecks the switch control and refreshes its display, then runs the action only when one is
 * given and the control is active; otherwise it only unchecks.
 */
package e.f.e.h.ui;

public final class UncheckThenRunRunner
implements Runnable {
    public final SwitchControl owner;
    public final Runnable action;

    public UncheckThenRunRunner(SwitchControl switchControl, Runnable runnable) {
        this.owner = switchControl;
        this.action = runnable;
    }

    @Override
    public final void run() {
        SwitchControl switchControl = this.owner;
        Runnable runnable = this.action;
        // The switch is shown unchecked before the action runs, even when the action is null or
        // the control is inactive.
        switchControl.checked = false;
        switchControl.update();
        if (runnable != null) {
            if (switchControl.active) {
                runnable.run();
            }
        }
    }
}
