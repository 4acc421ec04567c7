/*
 * On a click, passes the sync-time activity's attached presenter to the shared
 * VerifyAgainClickedAction, which logs the click and starts a new verification. When no presenter
 * is attached, the click does nothing.
 */
package app.driver.listeners;

import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;

import app.functions.Consumer;

public final class SyncTimeVerifyHandler implements Consumer {
    public final DriverSyncTimeActivity activity;

    public SyncTimeVerifyHandler(DriverSyncTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object view) {
        Object listener = this.activity.getCallbackHolder().callback;
        if (listener != null) {
            VerifyAgainClickedAction.INSTANCE.accept(listener);
        }
    }
}
