/*
 * Logs a failed code check at ERROR through the FirebasePhoneController's logger. verifyCode
 * attaches it with doOnError, so the error still reaches subscribers.
 */
package auth.firebase.phone;

import app.core.common.log.LogLevel;

public final class AuthErrorHandler implements io.reactivex.functions.Consumer {
	public final FirebasePhoneController controller;

	public AuthErrorHandler(FirebasePhoneController controller) {
		this.controller = controller;
	}

	@Override
	public void accept(Object error) {
		controller.logger.log(LogLevel.ERROR, (Throwable) error, "Error on authentication via Firebase Phone Auth");
	}
}
