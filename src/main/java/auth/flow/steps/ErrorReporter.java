/*
 * Passes each error it receives to the given logger's error method, after casting it to Throwable.
 */
package auth.flow.steps;

import app.core.common.logging.Log;

public final class ErrorReporter implements io.reactivex.functions.Consumer {
	public final Log logger;

	public ErrorReporter(Log logger) {
		this.logger = logger;
	}

	@Override
	public void accept(Object error) {
		logger.error((Throwable) error);
	}
}
