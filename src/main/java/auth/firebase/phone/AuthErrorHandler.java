package auth.firebase.phone;

import com.app.core.log.LogSink;
import com.app.core.severity.LogLevel;

public final class AuthErrorHandler implements j.b.a0.f_2 {
	public final FirebasePhoneController controller;

	public AuthErrorHandler(FirebasePhoneController controller) {
		this.controller = controller;
	}

	@Override
	public void c(Object o) {
		Throwable throwable = (Throwable) o;
		((LogSink) controller.logger).log(LogLevel.ERROR, throwable, "Error on authentication via Firebase Phone Auth");
	}
}
