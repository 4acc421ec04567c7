package auth.firebase.phone;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class PhoneCodeStore implements Function {
	public final FirebasePhoneController controller;

	public PhoneCodeStore(FirebasePhoneController controller) {
		this.controller = controller;
	}

	@Override
	public Object apply(Object o) {
		// Overwrites any code stored earlier under the same key.
		String code = (String) o;
		// Same key is written by FirebaseCompletable.
		controller.cache.put("com.google.firebase", code);
		return Completable.complete();
	}
}
