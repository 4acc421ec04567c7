package app.ui.flow;

import app.model.profile.ProfileItem;

import io.reactivex.functions.Consumer;

public final class ErrorStateConsumer implements Consumer
{
	public final ProfileListPresenter presenter;

	@Override public final void accept(Object value)
	{
		ProfileListPresenter presenter = this.presenter;
		ProfileItem profile = (ProfileItem) value;
		// Each ProfileItem is passed to onProfileReceived unchanged.
		presenter.onProfileReceived(profile);
	}

	public ErrorStateConsumer(ProfileListPresenter owner)
	{
		presenter = owner;
	}
}
