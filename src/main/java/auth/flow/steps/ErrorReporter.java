package auth.flow.steps;

import com.app.core.log.Log;
import com.app.core.log.LogSink;

public final class ErrorReporter implements j.b.a0.f_2 {
	public final Log logger;

	public ErrorReporter(Log logger) {
		this.logger = logger;
	}

	@Override
	public void c(Object o) {
		Throwable throwable = (Throwable) o;
		((LogSink) logger).error(throwable);
	}
}
