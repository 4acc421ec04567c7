/*
 * Passes each received value, cast to Throwable, to the stored Log's error method; a value of
 * another type fails the cast.
 */
package app.ui.flow;

import app.core.common.logging.Log;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer
{
	public final Log errorSink;

	@Override public final void accept(Object value)
	{
		errorSink.error((Throwable) value);
	}

	public ErrorConsumer(Log errorSink)
	{
		this.errorSink = errorSink;
	}
}
