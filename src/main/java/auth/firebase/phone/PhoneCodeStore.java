package auth.firebase.phone;

import j.b.a0.g_2;

public final class PhoneCodeStore implements g_2 {
	public final FirebasePhoneController controller;

	public PhoneCodeStore(FirebasePhoneController controller) {
		this.controller = controller;
	}

	@Override
	public Object a(Object o) {
		// Overwrites any code stored earlier under the same key.
		String code = (String) o;
		// Same key is written by FirebaseCompletable.
		controller.cache.put("com.google.firebase", code);
		return j.b.a.h();
	}
}
