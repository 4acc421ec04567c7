package app.view.profile;

import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import core.func.Transform;
import platform.widget.ButtonView;

/**
 * Wraps saveButton. Clicks on imageBinding become SAVE intents in ProfilePresenter.
 */
public final class ProfileImageFactory implements Transform {

	public static final ProfileImageFactory INSTANCE = new ProfileImageFactory();

	@Override
	public final Object apply(Object obj) {

		DriverWorkProfileActivity activity = (DriverWorkProfileActivity) (ProfileScreen) obj;
		return new ButtonView<>(activity.saveButton);
	}
}
