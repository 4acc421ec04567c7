/*
 * Maps each image-button click to a new EDIT_IMAGE WorkProfileIntent and ignores the click value.
 */
package app.view.profile;

import app.intents.WorkProfileIntent;
import io.reactivex.functions.Function;

public final class EditImageMapper implements Function {

	public static final EditImageMapper INSTANCE = new EditImageMapper();

	@Override
	public final Object apply(Object click) {
		return new WorkProfileIntent(WorkProfileIntent.Type.EDIT_IMAGE);
	}
}
