/*
 * Logs failed SMS password requests at WARNING through SmsPasswordController's logger. It is
 * attached with doOnError, so the error still reaches subscribers.
 */
package auth.firebase.phone;

import app.core.common.log.LogLevel;

public final class SmsErrorHandler implements io.reactivex.functions.Consumer {
	public final SmsPasswordController controller;

	public SmsErrorHandler(SmsPasswordController controller) {
		this.controller = controller;
	}

	@Override
	public void accept(Object error) {
		controller.logger.log(LogLevel.WARNING, (Throwable) error, "Error on send sms password request.");
	}
}
