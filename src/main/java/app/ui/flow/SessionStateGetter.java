package app.ui.flow;

import app.function.ValueProvider;

public final class SessionStateGetter implements ValueProvider
{
	public final ContainerPresenter session;

	/**
	 * Yields a Boolean: true while the container has a current child view model.
	 */
	@Override public final Object get()
	{
		return session.childState.currentViewModel != null;
	}

	public SessionStateGetter(ContainerPresenter owner)
	{
		session = owner;
	}
}
