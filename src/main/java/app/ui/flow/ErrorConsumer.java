package app.ui.flow;

import app.core.common.logging.Log;
import app.core.common.logging.LogSink;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer
{
	public final Log errorSink;

	@Override public final void accept(Object value)
	{
		Log q = errorSink;
		// The cast requires the given Log to also be a LogSink. Otherwise the first error throws
		// ClassCastException.
		LogSink s = (LogSink) q;
		Throwable err = (Throwable) value;
		s.error(err);
	}

	public ErrorConsumer(Log errorSink)
	{
		this.errorSink = errorSink;
	}
}
