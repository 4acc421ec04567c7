package app.ui.flow;

import app.log.Log;
import app.log.LogSink;

import j.b.a0.f_2;

public final class ErrorConsumer implements f_2
{
	public final Log errorSink;

	@Override public final void c(Object value)
	{
		Log q = errorSink;
		// The cast requires the given Log to also be a LogSink. Otherwise the first error throws
		// ClassCastException.
		LogSink s = (LogSink) q;
		Throwable err = (Throwable) value;
		s.logThrowable(err);
	}

	public ErrorConsumer(Log errorSink)
	{
		this.errorSink = errorSink;
	}
}
