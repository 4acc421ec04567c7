package auth.firebase.phone;

import app.core.common.logging.LogSink;
import app.core.common.log.LogLevel;

public final class AuthErrorHandler implements io.reactivex.functions.Consumer {
	public final FirebasePhoneController controller;

	public AuthErrorHandler(FirebasePhoneController controller) {
		this.controller = controller;
	}

	@Override
	public void accept(Object o) {
		Throwable throwable = (Throwable) o;
		((LogSink) controller.logger).log(LogLevel.ERROR, throwable, "Error on authentication via Firebase Phone Auth");
	}
}
