/*
 * On each emitted value, detaches the child state's current view model from the navigator and
 * attaches it again. Nothing is done when no view model is current.
 */
package app.ui.flow;

import app.ui.view.ChildScreenView;
import app.cache.rx.SingletonHolder;

import io.reactivex.functions.Consumer;

public final class RefreshConsumer implements Consumer
{
	public final ContainerPresenter stateHolder;

	@Override public final void accept(Object value)
	{
		final SingletonHolder container = (SingletonHolder) value;
		final ChildScreenState state = stateHolder.childState;
		ChildScreenView current = state.currentViewModel;
		if (current != null)
		{
			state.navigator.detach(current);
			state.navigator.attach(state.currentViewModel);
		}
	}

	public RefreshConsumer(ContainerPresenter owner)
	{
		stateHolder = owner;
	}
}
