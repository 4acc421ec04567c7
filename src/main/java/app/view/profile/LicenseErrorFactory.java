/*
 * Stateless transform shared through INSTANCE; each apply casts the screen through ProfileScreen
 * to DriverWorkProfileActivity, and either cast throws ClassCastException for another type.
 */
package app.view.profile;

import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import app.driver.listeners.WorkProfileErrorView;
import core.func.Transform;

/**
 * Builds a WorkProfileErrorView from the activity, backing licenseErrorBinding's popup.
 */
public final class LicenseErrorFactory implements Transform {

	public static final LicenseErrorFactory INSTANCE = new LicenseErrorFactory();

	@Override
	public final Object apply(Object screen) {

		return new WorkProfileErrorView(((DriverWorkProfileActivity) (ProfileScreen) screen));
	}
}
