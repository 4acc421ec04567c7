/*
 * On a click of the time input's confirm control, passes the attached presenter to the shared
 * SetTimeClickedAction. When no presenter is attached, the click does nothing.
 */
package app.driver.listeners;

import com.lanviren.taxi.driver.view.DriverTimeInputActivity;

import app.functions.Consumer;

public final class TimeInputHandler implements Consumer {
    public final DriverTimeInputActivity activity;

    public TimeInputHandler(DriverTimeInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object view) {
        Object listener = this.activity.getCallbackHolder().callback;
        if (listener != null) {
            SetTimeClickedAction.INSTANCE.accept(listener);
        }
    }
}
