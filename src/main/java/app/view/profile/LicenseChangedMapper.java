/*
 * Wraps each pending license value in a LICENSE_CHANGED WorkProfileIntent, with the
 * OptionalValue's orNull result as payload. An input that is not an OptionalValue fails the cast.
 */
package app.view.profile;

import app.intents.WorkProfileIntent;
import io.reactivex.functions.Function;
import app.core.util.OptionalValue;

public final class LicenseChangedMapper implements Function {

	public static final LicenseChangedMapper INSTANCE = new LicenseChangedMapper();

	@Override
	public final Object apply(Object change) {
		return new WorkProfileIntent(WorkProfileIntent.Type.LICENSE_CHANGED, ((OptionalValue) change).orNull());
	}
}
