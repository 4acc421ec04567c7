/*
 * Callback that clicks the main activity's secondary button and ignores the object it is invoked
 * with.
 */
package e.f.e.h.ui;

import app.taxi.core.function.Callback;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

public final class SecondaryButtonClick
implements Callback {
    public final DriverMainActivity.SecondaryButton button;

    public SecondaryButtonClick(DriverMainActivity.SecondaryButton secondaryButton) {
        this.button = secondaryButton;
    }

    @Override
    public final void invoke(Object view) {
        this.button.click();
    }
}
