/*
 * Builds the name input widget by finding driver_name_edit in the screen, which must be a
 * DriverWorkProfileActivity. The view found there is cast to EditText, so a view of another type
 * fails here.
 */
package app.view.profile;

import android.widget.EditText;

import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import core.func.Transform;
import et.com.lole.ethiopia.driver.R;
import app.android.widget.EditTextWidget;

public final class NameEditFactory implements Transform {

	public static final NameEditFactory INSTANCE = new NameEditFactory();

	@Override
	public final Object apply(Object screen) {

		DriverWorkProfileActivity activity = (DriverWorkProfileActivity) (ProfileScreen) screen;
		return new EditTextWidget((EditText) activity.findViewById(R.id.driver_name_edit));
	}
}
