/*
 * Turns each save-button click into a new SAVE WorkProfileIntent. The click object is ignored.
 */
package app.view.profile;

import app.intents.WorkProfileIntent;
import io.reactivex.functions.Function;

public final class SaveMapper implements Function {

	public static final SaveMapper INSTANCE = new SaveMapper();

	@Override
	public final Object apply(Object click) {
		return new WorkProfileIntent(WorkProfileIntent.Type.SAVE);
	}
}
