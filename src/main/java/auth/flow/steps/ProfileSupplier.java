/*
 * Returns the controller's profile mapped through ProfileController.Mapper, reading the field
 * again on every get().
 */
package auth.flow.steps;

import app.function.ValueProvider;

public final class ProfileSupplier implements ValueProvider<Object> {
	public final ProfileController controller;

	public ProfileSupplier(ProfileController controller) {
		this.controller = controller;
	}

	@Override
	public Object get() {
		return ProfileController.Mapper.map(controller.profile);
	}
}
