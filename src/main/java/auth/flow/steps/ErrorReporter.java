package auth.flow.steps;

import app.core.common.logging.Log;
import app.core.common.logging.LogSink;

public final class ErrorReporter implements io.reactivex.functions.Consumer {
	public final Log logger;

	public ErrorReporter(Log logger) {
		this.logger = logger;
	}

	@Override
	public void accept(Object o) {
		Throwable throwable = (Throwable) o;
		((LogSink) logger).error(throwable);
	}
}
