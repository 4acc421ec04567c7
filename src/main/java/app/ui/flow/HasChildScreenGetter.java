/*
 * Reports, on each read, whether the container currently holds a child screen.
 */
package app.ui.flow;

import app.function.ValueProvider;

public final class HasChildScreenGetter implements ValueProvider
{
	public final ContainerPresenter container;

	@Override public final Object get()
	{
		// Reads the container's state at each call, so the answer follows child screen changes.
		return container.childState.currentViewModel != null;
	}

	public HasChildScreenGetter(ContainerPresenter owner)
	{
		container = owner;
	}
}
