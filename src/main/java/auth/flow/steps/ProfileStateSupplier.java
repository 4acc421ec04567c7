/*
 * Builds a new ProfileState on each get() from the flow repository, the controller's current
 * profiles and the account preferences. Its retry callback calls back into the same controller.
 */
package auth.flow.steps;

import com.app.core.feature.flow.ProfileState;
import app.function.ValueProvider;

public final class ProfileStateSupplier implements ValueProvider<ProfileState> {

	public final ProfileFlowController controller;

	public ProfileStateSupplier(ProfileFlowController controller) {
		this.controller = controller;
	}

	@Override
	public ProfileState get() {
		ProfileFlowController controller = this.controller;
		return new ProfileState<>(controller.flow.repository, controller.state().profiles,
				controller.flow.account.preferences, () -> controller.retry());
	}
}
