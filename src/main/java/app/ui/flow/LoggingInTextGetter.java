/*
 * Supplies the logging-in text from the owner's strings, looked up again on every get call rather
 * than cached.
 */
package app.ui.flow;

import app.function.ValueProvider;

public final class LoggingInTextGetter implements ValueProvider
{
	public final ProgressPresenter owner;

	@Override public final Object get()
	{
		return owner.getStrings().loggingIn();
	}

	public LoggingInTextGetter(ProgressPresenter owner)
	{
		this.owner = owner;
	}
}
