/*
 * Stateless transform shared through INSTANCE; each apply casts the screen through ProfileScreen
 * to DriverWorkProfileActivity and returns a new ButtonView over the activity's saveButton, with
 * its type argument inferred.
 */
package app.view.profile;

import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import core.func.Transform;
import platform.widget.ButtonView;

/**
 * Wraps saveButton. Clicks on saveButtonBinding become SAVE intents in ProfilePresenter.
 */
public final class SaveButtonFactory implements Transform {

	public static final SaveButtonFactory INSTANCE = new SaveButtonFactory();

	@Override
	public final Object apply(Object screen) {

		DriverWorkProfileActivity activity = (DriverWorkProfileActivity) (ProfileScreen) screen;
		return new ButtonView<>(activity.saveButton);
	}
}
