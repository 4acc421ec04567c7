/*
 * Validates each change of the time input text and stores the parsed minutes on the presenter.
 * Text longer than three characters is cut and written back to the view. Text that fails the
 * presenter's timePattern is cleared. The result is then parsed, and the presenter's state is
 * refreshed.
 */
package app.driver.listeners;

import app.driver.screens.TimeInputPresenter;
import app.driver.screens.TimeInputView;
import app.functions.Consumer;
import app.util.Utils;

public final class TimeTextChangedHandler implements Consumer {
    public final String timeText;

    public TimeTextChangedHandler(String timeText) {
        this.timeText = timeText;
    }

    @Override
    public final void accept(Object listener) {
        String text = this.timeText;
        TimeInputPresenter presenter = (TimeInputPresenter) listener;
        presenter.logAction(true, "timeChanged", text);
        TimeInputView view = (TimeInputView) presenter.getView();
        boolean hasText = Utils.hasText(text);
        String action = "setTime";
        String time = text;
        // When the text is empty or no view is attached, both checks are skipped and the raw text
        // goes straight to parsing.
        if (hasText && view != null) {
            // At most three digits are kept
            if (time.length() > 3) {
                time = time.substring(0, 3);
                presenter.logValue(action, time);
                view.setTime(time);
            }
            // The check runs on the possibly cut text. A rejected value is cleared both here and
            // in the view.
            if (!presenter.timePattern.matcher(time).matches()) {
                time = "";
                presenter.logValue(action, time);
                view.setTime(time);
            }
        }
        // An empty or null string makes parseInt throw NumberFormatException, so cleared or
        // missing input leaves enteredMinutes null, which SetTimeClickedAction ignores.
        try {
            presenter.enteredMinutes = Integer.valueOf(Integer.parseInt(time));
        } catch (NumberFormatException e) {
            presenter.enteredMinutes = null;
        }
        // Called on every path, so the presenter's state always reflects the latest entered value,
        // including null.
        presenter.updateState();
    }
}
