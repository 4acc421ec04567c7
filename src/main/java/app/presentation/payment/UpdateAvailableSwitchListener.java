/*
 * Reacts to the update-available switch. The activity's label switches between the On and Off
 * strings, then an AVAILABLE_SHOW_APP_UPDATE UiEvent carrying the checked state as a Boolean is
 * emitted on the ConfigPresenter's events.
 */
package app.presentation.payment;

import android.widget.CompoundButton;

import com.lanviren.taxi.android.presentation.SignInStatusActivity;

import app.ui.event.UiEvent;
import app.config.view.ConfigPresenter;

import et.com.lole.ethiopia.driver.R;

public final class UpdateAvailableSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final SignInStatusActivity activity;

    public UpdateAvailableSwitchListener(SignInStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // The label changes even when no callback is attached; only the event is skipped.
        activity.updateAvailableLabel.setText(checked ? R.string.SignInStatus_ShowUpdateAvailableSwitch_On
                : R.string.SignInStatus_ShowUpdateAvailableSwitch_Off);
        Object callback = activity.getCallbackHolder().callback;
        if (callback != null) {
            ConfigPresenter configPresenter = (ConfigPresenter) callback;
            configPresenter.events.emit(
                    new UiEvent(UiEvent.Type.AVAILABLE_SHOW_APP_UPDATE, Boolean.valueOf(checked)));
        }
    }
}
