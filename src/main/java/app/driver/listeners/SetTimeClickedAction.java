/*
 * Applies the entered number of minutes when "set time" is clicked, and logs the click first.
 */
package app.driver.listeners;

import app.driver.screens.TimeInputPresenter;
import app.functions.Consumer;

public final class SetTimeClickedAction implements Consumer {
    public static final SetTimeClickedAction INSTANCE = new SetTimeClickedAction();

    @Override
    public final void accept(Object listener) {
        TimeInputPresenter presenter = (TimeInputPresenter) listener;
        presenter.logAction(true, "setTimeClicked");
        Integer minutes = presenter.enteredMinutes;
        // A null entry or a value of zero or less is ignored. For example, 15 minutes becomes 15 *
        // 60000 = 900000 ms. The long cast is applied before the multiply so that large minute
        // counts do not overflow int.
        if (minutes != null && minutes.intValue() > 0) {
            presenter.applyTime(((long) minutes.intValue()) * 60000);
        }
    }
}
