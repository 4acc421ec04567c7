package app.ui.flow;

import app.ui.view.ProfileViewModel;
import app.cache.rx.SingletonHolder;

import io.reactivex.functions.Consumer;

public final class RefreshConsumer implements Consumer
{
	public final ContainerPresenter stateHolder;

	@Override public final void accept(Object value)
	{
		final ContainerPresenter stateHolder = this.stateHolder;
		final SingletonHolder container = (SingletonHolder) value;
		final ChildScreenState state = stateHolder.childState;
		ProfileViewModel current = state.currentViewModel;
		// Does nothing when there is no current view model. Otherwise the model is detached from
		// the navigator and then attached again, in that order.
		if (current != null)
		{
			ProfileViewModel oldProfileViewModel = current;
			state.navigator.detach(oldProfileViewModel);
			ProfileViewModel newProfileViewModel = state.currentViewModel;
			state.navigator.attach(newProfileViewModel);
		}
	}

	public RefreshConsumer(ContainerPresenter owner)
	{
		stateHolder = owner;
	}
}
