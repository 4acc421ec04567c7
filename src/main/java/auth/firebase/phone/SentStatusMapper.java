/*
 * Map step in signIn that drops the emitted value and returns a fresh SENT result from sentState,
 * timed when the value arrives.
 */
package auth.firebase.phone;

import io.reactivex.functions.Function;

public final class SentStatusMapper implements Function {
	public final FirebasePhoneController controller;

	public SentStatusMapper(FirebasePhoneController controller) {
		this.controller = controller;
	}

	@Override
	public Object apply(Object value) {
		return controller.sentState();
	}

}
