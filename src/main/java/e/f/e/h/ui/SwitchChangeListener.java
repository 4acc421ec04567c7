/*
 * Keeps a toggle switch's own checked field in step with the platform button, then forwards the
 * new state to an optional callback.
 */
package e.f.e.h.ui;

import android.widget.CompoundButton;

import app.taxi.core.function.Callback;
import app.taxi.platform.view.component.ButtonComponent;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

public final class SwitchChangeListener
implements CompoundButton.OnCheckedChangeListener {
    public final DriverMainActivity.ToggleSwitch toggleSwitch;
    public final Callback listener;

    public SwitchChangeListener(DriverMainActivity.ToggleSwitch toggleSwitch, Callback callback) {
        this.toggleSwitch = toggleSwitch;
        this.listener = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ButtonComponent buttonComponent = this.toggleSwitch;
        Callback callback = this.listener;
        Boolean value = isChecked;
        buttonComponent.checked = value != null ? value.booleanValue() : false;
        // The field is set before the refresh so the redraw uses the new state; the callback runs
        // after both.
        buttonComponent.refresh();
        if (callback != null) {
            callback.invoke(isChecked);
        }
    }
}
