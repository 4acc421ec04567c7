package app.ui.flow;

import app.model.profile.ProfileItem;

import j.b.a0.f_2;

public final class ErrorStateConsumer implements f_2
{
	public final ProfileListPresenter presenter;

	@Override public final void c(Object value)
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
