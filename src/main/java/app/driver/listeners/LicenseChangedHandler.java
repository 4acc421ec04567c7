/*
 * Handles an edit of the license text. It normalizes the text, stores the result in the user-info
 * presenter's license state, and emits a custom UI event that wraps a LICENSE_CHANGED driver event
 * with the same normalized value.
 */
package app.driver.listeners;

import app.driver.event.DriverEvent;
import app.driver.screens.UserInfoPresenter;
import app.functions.Consumer;
import app.ui.event.UiEvent;
import app.util.Utils;

public final class LicenseChangedHandler implements Consumer {
    public final String licenseNumber;

    public LicenseChangedHandler(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    @Override
    public final void accept(Object listener) {
        String normalized = Utils.normalize(this.licenseNumber);
        UserInfoPresenter presenter = (UserInfoPresenter) listener;
        // The state is set before the event is emitted, so any handler that reads licenseState
        // while handling the event sees the new value.
        presenter.licenseState.license = normalized;
        presenter.events.emit(new UiEvent(UiEvent.Type.CUSTOM, new DriverEvent(DriverEvent.Type.LICENSE_CHANGED, normalized)));
    }
}
