/*
 * Callback that clicks the main activity's primary button and ignores the object it is invoked
 * with.
 */
package e.f.e.h.ui;

import app.taxi.core.function.Callback;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

public final class PrimaryButtonClick
implements Callback {
    public final DriverMainActivity.PrimaryButton button;

    public PrimaryButtonClick(DriverMainActivity.PrimaryButton primaryButton) {
        this.button = primaryButton;
    }

    @Override
    public final void invoke(Object view) {
        this.button.click();
    }
}
