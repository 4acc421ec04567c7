/*
 * Handles the choice of a time-select list item. A preset position selects that many minutes and
 * closes the screen. The position just after the presets opens a custom time input route and hands
 * its result to CustomTimeResultConsumer.
 */
package app.driver.listeners;

import app.driver.screens.CustomTimePresenterSupplier;
import app.driver.screens.CustomTimeResultConsumer;
import app.driver.screens.CustomTimeViewSupplier;
import app.driver.screens.TimeSelectPresenter;
import app.functions.Consumer;
import app.ui.flow.Routes;
import io.reactivex.disposables.Disposable;

public final class TimeSelectItemHandler implements Consumer {
    public final int index;

    public TimeSelectItemHandler(int index) {
        this.index = index;
    }

    @Override
    public final void accept(Object listener) {
        int index = this.index;
        TimeSelectPresenter presenter = (TimeSelectPresenter) listener;
        presenter.logAction(true, "itemClicked");
        int[] options = presenter.minuteOptions;
        // The item after the preset options opens the custom time input
        if (index == options.length) {
            // The screen stays open while the custom route runs. Its subscription is kept in the
            // presenter's disposables together with the presenter's other subscriptions.
            presenter.disposables.addAll(new Disposable[]{presenter.openForResult(new Routes.Route<>(new CustomTimeViewSupplier(presenter), new CustomTimePresenterSupplier(presenter))).subscribe(new CustomTimeResultConsumer(presenter))});
            return;
        }
        // Valid positions run from 0 to options.length. For example, an option of 30 gives 30 *
        // 60000 = 1800000 ms, and the long cast keeps the multiply from overflowing int.
        presenter.selectTime(((long) options[index]) * 60000);
        presenter.close();
    }
}
