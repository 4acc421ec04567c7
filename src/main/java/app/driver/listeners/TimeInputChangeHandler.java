package app.driver.listeners;

import com.lanviren.taxi.driver.view.DriverTimeInputActivity;

import app.functions.Consumer;
import app.presentation.payment.BaseActivity;

public final class TimeInputChangeHandler implements Consumer {
    public final DriverTimeInputActivity activity;

    public TimeInputChangeHandler(DriverTimeInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object text) {
        BaseActivity baseActivity = this.activity;
        // The new text is captured now but applied only if a presenter is attached. Otherwise the
        // change is lost.
        TimeTextChangedHandler timeTextChangedHandler = new TimeTextChangedHandler((String) text);
        Object listener = baseActivity.getCallbackHolder().callback;
        if (listener != null) {
            timeTextChangedHandler.accept(listener);
        }
    }
}
