/*
 * Stateless transform shared through INSTANCE; each apply casts the screen through ProfileScreen
 * to DriverWorkProfileActivity and builds a new field view over the activity's licenseInput as it
 * is at that call.
 */
package app.view.profile;

import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import app.driver.listeners.WorkProfileFieldView;
import core.func.Transform;

/**
 * Builds the field view over licenseInput. Its changes become LICENSE_CHANGED intents.
 */
public final class LicenseFieldFactory implements Transform {

	public static final LicenseFieldFactory INSTANCE = new LicenseFieldFactory();

	@Override
	public final Object apply(Object screen) {

		DriverWorkProfileActivity activity = (DriverWorkProfileActivity) (ProfileScreen) screen;
		return new WorkProfileFieldView(activity, activity.licenseInput);
	}
}
