package e.f.e.h.ui;

import app.taxi.core.function.Callback;
import app.taxi.platform.view.component.ButtonComponent;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

public final class MainListenerB
implements Callback {
    public final DriverMainActivity.SecondaryButton listener;

    public MainListenerB(DriverMainActivity.SecondaryButton secondaryButton) {
        this.listener = secondaryButton;
    }

    /**
     * Ignores the callback argument and clicks the secondary button each time it is invoked.
     */
    @Override
    public final void invoke(Object object) {
        ButtonComponent buttonComponent = this.listener;
        buttonComponent.click();
    }
}
