/*
 * Returns the profile token from the controller's profileState(), looked up again on every get().
 */
package auth.flow.steps;

import app.function.ValueProvider;

public final class ProfileTokenSupplier implements ValueProvider<Object> {
	public final ProfileController controller;

	public ProfileTokenSupplier(ProfileController controller) {
		this.controller = controller;
	}

	@Override
	public Object get() {
		return controller.profileState().profileToken();
	}
}
