/*
 * Success callback in signIn: it stores the emitted string in the controller's cache, under the
 * same key that PhoneCodeStore writes.
 */
package auth.firebase.phone;

public final class DeliveredCodeCache implements io.reactivex.functions.Consumer {
	public final FirebasePhoneController controller;

	public DeliveredCodeCache(FirebasePhoneController controller) {
		this.controller = controller;
	}

	@Override
	public void accept(Object value) {
		String code = (String) value;
		controller.cache.put("com.google.firebase", code);
		io.reactivex.Completable.complete();
	}
}
