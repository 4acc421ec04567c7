/*
 * Reports the current top item of the scheduled-jobs list to a callback. The first completely
 * visible position is preferred, and the first partly visible position is the fallback. The
 * adapter item at the chosen position is passed on.
 */
package e.f.e.h.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.taxi.core.function.Callback;

import com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity;

public final class ScheduledScrollRunner
implements Runnable {
    public final DriverScheduledJobsActivity activity;
    public final Callback listener;

    public ScheduledScrollRunner(DriverScheduledJobsActivity driverScheduledJobsActivity, Callback callback) {
        this.activity = driverScheduledJobsActivity;
        this.listener = callback;
    }

    @Override
    public final void run() {
        DriverScheduledJobsActivity driverScheduledJobsActivity = this.activity;
        Callback callback = this.listener;
        int position = driverScheduledJobsActivity.layoutManager.findFirstCompletelyVisibleItemPosition();
        // Fall back when no item is fully visible
        if (position == RecyclerView.NO_POSITION) {
            position = driverScheduledJobsActivity.layoutManager.findFirstVisibleItemPosition();
        }
        // Skips when the activity is finishing or neither lookup returned a position other than
        // NO_POSITION.
        if (!driverScheduledJobsActivity.isFinishing() && position != RecyclerView.NO_POSITION && driverScheduledJobsActivity.adapter.getItemCount() > 0) {
            // An empty adapter is also skipped. The callback itself is not checked for null, so it
            // must be set.
            callback.invoke(driverScheduledJobsActivity.adapter.getItem(position));
        }
    }
}
