package auth.firebase.phone;

import j.b.a0.g_2;

/**
 * Maps any input to a fresh sent status; the input is ignored.
 */
public final class SentStatusMapper implements g_2 {
	public final FirebasePhoneController controller;

	public SentStatusMapper(FirebasePhoneController controller) {
		// Kept to read the current clock when a value arrives.
		this.controller = controller;
	}

	@Override
	public Object a(Object o) {
		return controller.sentState();
	}

}
