/*
 * Used by flatMapCompletable in verifyCode: it casts the sign-in result to a String, stores it in
 * the controller's cache, and returns a Completable that has already completed.
 */
package auth.firebase.phone;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class PhoneCodeStore implements Function {
	public final FirebasePhoneController controller;

	public PhoneCodeStore(FirebasePhoneController controller) {
		this.controller = controller;
	}

	@Override
	public Object apply(Object value) {
		// A value that is not a String throws ClassCastException, and RxJava delivers that as the
		// Completable's error.
		String code = (String) value;
		// Same key is written by DeliveredCodeCache.
		controller.cache.put("com.google.firebase", code);
		return Completable.complete();
	}
}
