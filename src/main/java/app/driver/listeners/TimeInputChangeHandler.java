/*
 * Handles each change of the time input text. It wraps the new text in a TimeTextChangedHandler
 * and runs it on the activity's attached presenter, which trims, validates and parses the text.
 */
package app.driver.listeners;

import com.lanviren.taxi.driver.view.DriverTimeInputActivity;

import app.functions.Consumer;

public final class TimeInputChangeHandler implements Consumer {
    public final DriverTimeInputActivity activity;

    public TimeInputChangeHandler(DriverTimeInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object text) {
        // The value must be a String, or the cast fails. When no presenter is attached, the
        // wrapper is built but never run.
        TimeTextChangedHandler timeTextChangedHandler = new TimeTextChangedHandler((String) text);
        Object listener = this.activity.getCallbackHolder().callback;
        if (listener != null) {
            timeTextChangedHandler.accept(listener);
        }
    }
}
