/*
 * Fallback for FirebasePhoneController.signIn, run through Maybe.defer. On each call it gets the
 * next controller, publishes it on stateSubject, then signs in the same phone number through it.
 */
package auth.firebase.phone;

import com.app.core.data.auth.AuthResult;

import io.reactivex.Maybe;

import java.util.concurrent.Callable;

public final class NextControllerSignIn implements Callable<Maybe<AuthResult>> {

	public final FirebasePhoneController controller;
	public final String phoneNumber;

	public NextControllerSignIn(FirebasePhoneController controller, String phoneNumber) {
		this.controller = controller;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public Maybe<AuthResult> call() {
		// Fetching through the supplier copies accountId onto next before next.signIn reads it.
		AuthController next = controller.stateSupplier.get();
		controller.stateSubject.onNext(next);
		return next.signIn(phoneNumber);
	}
}
