package e.f.e.h.ui;

import app.taxi.core.function.Callback;
import app.taxi.platform.view.component.ButtonComponent;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

public final class MainListenerC
implements Callback {
    public final DriverMainActivity.TertiaryButton listener;

    public MainListenerC(DriverMainActivity.TertiaryButton tertiaryButton) {
        this.listener = tertiaryButton;
    }

    /**
     * Ignores the callback argument and clicks the tertiary button each time it is invoked.
     */
    @Override
    public final void invoke(Object object) {
        ButtonComponent buttonComponent = this.listener;
        buttonComponent.click();
    }
}
