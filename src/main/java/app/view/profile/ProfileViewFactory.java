package app.view.profile;

import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import app.driver.listeners.WorkProfileFieldView;
import core.func.Transform;

/**
 * Builds the field view over licenseInput. Its changes become LICENSE_CHANGED intents.
 */
public final class ProfileViewFactory implements Transform {

	public static final ProfileViewFactory INSTANCE = new ProfileViewFactory();

	@Override
	public final Object apply(Object obj) {

		DriverWorkProfileActivity activity = (DriverWorkProfileActivity) (ProfileScreen) obj;
		return new WorkProfileFieldView(activity, activity.licenseInput);
	}
}
