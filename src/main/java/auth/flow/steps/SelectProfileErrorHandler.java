/*
 * Error callback for showing SelectProfileController: it logs the error at ERROR and then
 * dismisses the controller, so the log is written before the dismissal.
 */
package auth.flow.steps;

import app.core.common.log.LogLevel;

public final class SelectProfileErrorHandler implements io.reactivex.functions.Consumer {
	public final SelectProfileController controller;

	public SelectProfileErrorHandler(SelectProfileController controller) {
		this.controller = controller;
	}

	@Override
	public void accept(Object error) {
		controller.logger.log(LogLevel.ERROR, (Throwable) error, "Error on show SelectProfileController.");
		controller.dismiss();
	}
}
