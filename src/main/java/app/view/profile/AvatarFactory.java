package app.view.profile;

import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import app.driver.listeners.WorkProfileErrorView;
import core.func.Transform;

/**
 * Builds a WorkProfileErrorView from the activity, backing avatarBinding's popup.
 */
public final class AvatarFactory implements Transform {

	public static final AvatarFactory INSTANCE = new AvatarFactory();

	@Override
	public final Object apply(Object obj) {

		return new WorkProfileErrorView(((DriverWorkProfileActivity) (ProfileScreen) obj));
	}
}
