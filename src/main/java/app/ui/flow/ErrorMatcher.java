/*
 * Matches only the Failures.silentFailure instance, compared by reference. AccountFlowPresenter
 * uses the shared instance with onErrorComplete so that this one failure completes its chain.
 */
package app.ui.flow;

import app.ui.failure.Failures;

import io.reactivex.functions.Predicate;

public final class ErrorMatcher implements Predicate
{
	public static final ErrorMatcher instance;

	@Override public final boolean test(Object value)
	{
		return (Throwable) value == Failures.silentFailure;
	}

	static
	{
		instance = new ErrorMatcher();
	}
}
