package auth.flow.steps;

import com.app.core.log.LogSink;
import com.app.core.severity.LogLevel;

public final class SelectProfileErrorHandler implements j.b.a0.f_2 {
	public final SelectProfileController controller;

	public SelectProfileErrorHandler(SelectProfileController controller) {
		this.controller = controller;
	}

	@Override
	public void c(Object o) {
		Throwable e = (Throwable) o;
		((LogSink) controller.logger).log(LogLevel.ERROR, e, "Error on show SelectProfileController.");
		controller.dismiss();
	}
}
