package app.driver.listeners;

import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;

import app.functions.Consumer;
import app.presentation.payment.BaseActivity;

public final class SyncTimeOkHandler implements Consumer {
    public final DriverSyncTimeActivity activity;

    public SyncTimeOkHandler(DriverSyncTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object view) {
        BaseActivity baseActivity = this.activity;
        OkClickedAction okClickedAction = OkClickedAction.INSTANCE;
        // Delegates to the shared OK action, which logs and closes. Nothing happens while no
        // presenter is attached.
        Object listener = baseActivity.getCallbackHolder().callback;
        if (listener != null) {
            okClickedAction.accept(listener);
        }
    }
}
