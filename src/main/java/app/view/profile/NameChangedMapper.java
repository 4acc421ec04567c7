/*
 * Wraps each pending name value in a NAME_CHANGED WorkProfileIntent, with the OptionalValue's
 * orNull result as payload. An input that is not an OptionalValue fails the cast.
 */
package app.view.profile;

import app.intents.WorkProfileIntent;
import io.reactivex.functions.Function;
import app.core.util.OptionalValue;

public final class NameChangedMapper implements Function {

	public static final NameChangedMapper INSTANCE = new NameChangedMapper();

	@Override
	public final Object apply(Object change) {
		return new WorkProfileIntent(WorkProfileIntent.Type.NAME_CHANGED, ((OptionalValue) change).orNull());
	}
}
