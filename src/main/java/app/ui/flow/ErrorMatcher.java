package app.ui.flow;

import app.ui.failure.Failures;

import j.b.a0.h_2;

public final class ErrorMatcher implements h_2
{
	public static final ErrorMatcher instance;

	@Override public final boolean c(Object value)
	{
		// Reference comparison: only the exact silentFailure instance matches, not an equal or
		// subclassed error.
		return (Throwable) value == Failures.silentFailure;
	}

	static
	{
		instance = new ErrorMatcher();
	}
}
