package app.view.profile;

import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import app.driver.listeners.WorkProfileButtonView;
import core.func.Transform;

/**
 * Wraps the activity in a WorkProfileButtonView. Other screen types fail the cast.
 */
public final class WorkProfileFactory implements Transform {

	public static final WorkProfileFactory INSTANCE = new WorkProfileFactory();

	@Override
	public final Object apply(Object obj) {

		return new WorkProfileButtonView(((DriverWorkProfileActivity) (ProfileScreen) obj));
	}
}
