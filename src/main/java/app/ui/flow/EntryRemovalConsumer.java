package app.ui.flow;

import j.b.a0.f_2;

public final class EntryRemovalConsumer implements f_2
{
	public final ProfileListPresenter presenter;

	@Override public final void c(Object value)
	{
		ProfileListPresenter presenter = this.presenter;
		final String key = (String) value;
		// Only a key that was actually present updates profileKeys, notifies the presenter and
		// refreshes. Unknown or repeated keys are ignored.
		if (presenter.profiles.remove(key) != null)
		{
			presenter.profileKeys.remove(key);
			presenter.onProfileRemoved(key);
			presenter.refreshList();
		}
	}

	public EntryRemovalConsumer(ProfileListPresenter owner)
	{
		presenter = owner;
	}
}
