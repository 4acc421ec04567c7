/*
 * Opens the system date and time settings from the sync-time activity by starting an intent with
 * the platform's DATE_SETTINGS action. The clicked view is ignored.
 */
package app.driver.listeners;

import android.content.Intent;

import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;

import app.functions.Consumer;

public final class OpenDateSettingsHandler implements Consumer {
    public final DriverSyncTimeActivity activity;

    public OpenDateSettingsHandler(DriverSyncTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object view) {
        this.activity.startActivity(new Intent("android.settings.DATE_SETTINGS"));
    }
}
