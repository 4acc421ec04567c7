package auth.firebase.phone;

import app.core.common.logging.LogSink;
import app.core.common.log.LogLevel;

public final class SmsErrorHandler implements io.reactivex.functions.Consumer {
	public final SmsPasswordController controller;

	public SmsErrorHandler(SmsPasswordController controller) {
		this.controller = controller;
	}

	@Override
	public void accept(Object o) {
		Throwable throwable = (Throwable) o;
		((LogSink) controller.logger).log(LogLevel.WARNING, throwable, "Error on send sms password request.");
	}
}
