/*
 * Builds the image button widget by casting the profile screen to DriverWorkProfileActivity. Any
 * other ProfileScreen implementation fails the cast, so this binding works only with that
 * activity.
 */
package app.view.profile;

import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import app.driver.listeners.WorkProfileButtonView;
import core.func.Transform;

public final class ImageButtonFactory implements Transform {

	public static final ImageButtonFactory INSTANCE = new ImageButtonFactory();

	@Override
	public final Object apply(Object screen) {

		return new WorkProfileButtonView(((DriverWorkProfileActivity) (ProfileScreen) screen));
	}
}
