/*
 * Decorates the injected controller provider. Each get() fetches a controller and overwrites its
 * accountId with the owning FirebasePhoneController's current value, so the next controller signs
 * in for the same account.
 */
package auth.firebase.phone;

import app.function.ValueProvider;

public final class PageStateSupplier implements ValueProvider<AuthController> {

	public final FirebasePhoneController controller;
	public final ValueProvider<AuthController> provider;

	public PageStateSupplier(FirebasePhoneController controller, ValueProvider<AuthController> provider) {
		this.controller = controller;
		this.provider = provider;
	}

	@Override
	public AuthController get() {
		AuthController state = provider.get();
		state.accountId = controller.accountId;
		return state;
	}
}
