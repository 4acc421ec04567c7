package app.driver.listeners;

import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;

import app.functions.Consumer;
import app.presentation.payment.BaseActivity;

public final class SyncTimeVerifyHandler implements Consumer {
    public final DriverSyncTimeActivity activity;

    public SyncTimeVerifyHandler(DriverSyncTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object view) {
        BaseActivity baseActivity = this.activity;
        VerifyAgainClickedAction verifyAgainClickedAction = VerifyAgainClickedAction.INSTANCE;
        // Delegates to the shared verify-again action. Clicks that arrive while no presenter is
        // attached are dropped.
        Object listener = baseActivity.getCallbackHolder().callback;
        if (listener != null) {
            verifyAgainClickedAction.accept(listener);
        }
    }
}
