/*
 * Logs send-code failures in signIn before onErrorResumeNext switches to the next controller. Both
 * branches log the same message with an empty argument array; only the log level differs.
 */
package auth.firebase.phone;

import com.app.core.feature.phone.AuthErrors;
import app.core.common.log.LogLevel;
import com.shared.logging.helpers.LogHelper;

public final class SendCodeErrorHandler implements io.reactivex.functions.Consumer {
	public final FirebasePhoneController controller;

	public SendCodeErrorHandler(FirebasePhoneController controller) {
		this.controller = controller;
	}

	@Override
	public void accept(Object error) {
		Throwable throwable = (Throwable) error;
		// The expected error is only reported as a warning.
		if (throwable == AuthErrors.EXPECTED_ERROR) {
			LogHelper.log("Error on sending sms code via Firebase", new Object[0], controller.logger,
					LogLevel.WARNING, throwable);
		} else {
			LogHelper.log("Error on sending sms code via Firebase", new Object[0], controller.logger,
					LogLevel.ERROR, throwable);
		}
	}
}
