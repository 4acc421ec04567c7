/*
 * Builds the Intent that starts DriverTimeInputActivity, using the time select presenter's view as
 * the Context.
 */
package app.driver.screens;

import android.content.Context;
import android.content.Intent;

import com.lanviren.taxi.driver.view.DriverTimeInputActivity;

import app.function.ValueProvider;

public final class CustomTimeViewSupplier implements ValueProvider<Intent> {
    public final TimeSelectPresenter presenter;

    public CustomTimeViewSupplier(TimeSelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Intent get() {
        // The cast throws unless the view object is an Android Context.
        return new Intent((Context) presenter.view, DriverTimeInputActivity.class);
    }
}
