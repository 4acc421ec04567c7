/*
 * Cancels any queued run of the activity's pending task by removing it from the activity's
 * handler; if none is queued, this has no effect.
 */
package e.f.e.h.ui;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

public final class OnTheWayRemovePendingTask
implements Runnable {
    public final DriverOnTheWayActivity activity;

    public OnTheWayRemovePendingTask(DriverOnTheWayActivity driverOnTheWayActivity) {
        this.activity = driverOnTheWayActivity;
    }

    @Override
    public final void run() {
        DriverOnTheWayActivity driverOnTheWayActivity = this.activity;
        driverOnTheWayActivity.handler.removeCallbacks(driverOnTheWayActivity.pendingTask);
    }
}
