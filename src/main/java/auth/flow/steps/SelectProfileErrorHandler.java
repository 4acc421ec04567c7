package auth.flow.steps;

import app.core.common.logging.LogSink;
import app.core.common.log.LogLevel;

public final class SelectProfileErrorHandler implements io.reactivex.functions.Consumer {
	public final SelectProfileController controller;

	public SelectProfileErrorHandler(SelectProfileController controller) {
		this.controller = controller;
	}

	@Override
	public void accept(Object o) {
		Throwable e = (Throwable) o;
		((LogSink) controller.logger).log(LogLevel.ERROR, e, "Error on show SelectProfileController.");
		controller.dismiss();
	}
}
