/*
 * Callback that clicks the main activity's tertiary button and ignores the object it is invoked
 * with.
 */
package e.f.e.h.ui;

import app.taxi.core.function.Callback;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

public final class TertiaryButtonClick
implements Callback {
    public final DriverMainActivity.TertiaryButton button;

    public TertiaryButtonClick(DriverMainActivity.TertiaryButton tertiaryButton) {
        this.button = tertiaryButton;
    }

    @Override
    public final void invoke(Object view) {
        this.button.click();
    }
}
