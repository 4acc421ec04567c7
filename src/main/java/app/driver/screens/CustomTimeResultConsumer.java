/*
 * Makes the custom time input page's result the time select page's own result, then closes that
 * page.
 */
package app.driver.screens;

import io.reactivex.functions.Consumer;

/**
 * The custom time is the time picked.
 */
public final class CustomTimeResultConsumer implements Consumer<Object> {
    public final TimeSelectPresenter presenter;

    public CustomTimeResultConsumer(TimeSelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object time) {
        // The value must be a Long, or the cast throws.
        presenter.selectTime((Long) time);
        presenter.close();
    }
}
