package auth.firebase.phone;

public final class FirebaseCompletable implements j.b.a0.f_2 {
	public final FirebasePhoneController controller;

	public FirebaseCompletable(FirebasePhoneController controller) {
		this.controller = controller;
	}

	@Override
	public void c(Object o) {
		// Throws ClassCastException if the value is not a String.
		String code = (String) o;
		// Overwrites the code stored by PhoneCodeStore.
		controller.cache.put("com.google.firebase", code);
		j.b.a.h();
	}
}
