package auth.firebase.phone;

import com.app.core.log.LogSink;
import com.app.core.severity.LogLevel;

public final class SmsErrorHandler implements j.b.a0.f_2 {
	public final SmsPasswordController controller;

	public SmsErrorHandler(SmsPasswordController controller) {
		this.controller = controller;
	}

	@Override
	public void c(Object o) {
		Throwable throwable = (Throwable) o;
		((LogSink) controller.logger).log(LogLevel.WARNING, throwable, "Error on send sms password request.");
	}
}
