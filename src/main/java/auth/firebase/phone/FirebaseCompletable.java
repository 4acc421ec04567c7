package auth.firebase.phone;

public final class FirebaseCompletable implements io.reactivex.functions.Consumer {
	public final FirebasePhoneController controller;

	public FirebaseCompletable(FirebasePhoneController controller) {
		this.controller = controller;
	}

	@Override
	public void accept(Object o) {
		// Throws ClassCastException if the value is not a String.
		String code = (String) o;
		// Overwrites the code stored by PhoneCodeStore.
		controller.cache.put("com.google.firebase", code);
		io.reactivex.Completable.complete();
	}
}
