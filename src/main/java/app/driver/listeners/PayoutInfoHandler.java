package app.driver.listeners;

import com.lanviren.taxi.driver.view.DriverPayoutActivity;

import app.functions.Consumer;
import app.presentation.payment.BaseActivity;

public final class PayoutInfoHandler implements Consumer {
    public final DriverPayoutActivity activity;

    public PayoutInfoHandler(DriverPayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object view) {
        BaseActivity baseActivity = this.activity;
        PayoutOpenAction itemOpenAction = PayoutOpenAction.INSTANCE;
        // The open action runs only when a presenter is attached. Otherwise the click is dropped.
        Object listener = baseActivity.getCallbackHolder().callback;
        if (listener != null) {
            itemOpenAction.accept(listener);
        }
    }
}
