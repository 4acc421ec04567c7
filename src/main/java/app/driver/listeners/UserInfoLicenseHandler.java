/*
 * Handles each change of the license text in the user-info activity. It clears the field's error
 * and passes the text to LicenseChangedHandler on the attached presenter.
 */
package app.driver.listeners;

import com.lanviren.taxi.driver.view.DriverUserInfoActivity;

import app.functions.Consumer;

public final class UserInfoLicenseHandler implements Consumer {
    public final DriverUserInfoActivity activity;

    public UserInfoLicenseHandler(DriverUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object text) {
        // The shown error is removed on every edit, even when no presenter is attached.
        this.activity.licenseInput.setError(null);
        // The value must be a String, or the cast fails.
        LicenseChangedHandler licenseChangedHandler = new LicenseChangedHandler((String) text);
        Object listener = this.activity.getCallbackHolder().callback;
        if (listener != null) {
            licenseChangedHandler.accept(listener);
        }
    }
}
