/*
 * Hands out a new TimeInputPresenter on every call of get, so no two callers share one page or its
 * result.
 */
package app.driver.screens;

import app.function.ValueProvider;

public final class CustomTimePresenterSupplier implements ValueProvider<TimeInputPresenter> {
    public final TimeSelectPresenter presenter;

    public CustomTimePresenterSupplier(TimeSelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public TimeInputPresenter get() {
        return new TimeInputPresenter();
    }
}
