package app.driver.screens;

import java.util.regex.Pattern;

import app.ui.flow.RouteContext;

/**
 * The custom time input page: up to three digits of minutes; the time applied is the page's
 * result, in milliseconds.
 */
public class TimeInputPresenter extends RouteContext implements TimeInputView.Listener {
    public final Pattern timePattern = Pattern.compile("\\d{1,3}");
    public Integer enteredMinutes;
    public TimeInputView view;

    public Object getView() {
        return view;
    }

    public void logValue(String name, Object value) {
        logAction(false, name, value);
    }

    /**
     * Set is offered for a positive number of minutes.
     */
    public void updateState() {
        if (view != null) {
            view.setApplyEnabled(enteredMinutes != null && enteredMinutes > 0);
        }
    }

    public void applyTime(long time) {
        result.onSuccess(time);
        close();
    }

    @Override
    public void close() {
        super.close();
        if (view != null) {
            view.finish();
        }
    }
}
