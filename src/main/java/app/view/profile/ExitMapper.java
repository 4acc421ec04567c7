/*
 * Turns each back-button click into a new EXIT WorkProfileIntent. The click value itself is never
 * read.
 */
package app.view.profile;

import app.intents.WorkProfileIntent;
import io.reactivex.functions.Function;

public final class ExitMapper implements Function {

	public static final ExitMapper INSTANCE = new ExitMapper();

	@Override
	public final Object apply(Object click) {
		return new WorkProfileIntent(WorkProfileIntent.Type.EXIT);
	}
}
