/*
 * On a click, passes the sync-time activity's attached presenter to the shared OkClickedAction,
 * which logs the click and closes the screen. When no presenter is attached, the click does
 * nothing.
 */
package app.driver.listeners;

import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;

import app.functions.Consumer;

public final class SyncTimeOkHandler implements Consumer {
    public final DriverSyncTimeActivity activity;

    public SyncTimeOkHandler(DriverSyncTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object view) {
        Object listener = this.activity.getCallbackHolder().callback;
        if (listener != null) {
            OkClickedAction.INSTANCE.accept(listener);
        }
    }
}
