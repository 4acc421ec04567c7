/*
 * Removes a profile by its String key. Only when the profiles map returned a non-null entry does
 * it drop the key from profileKeys, notify the presenter and refresh the list, so an unknown or
 * repeated key does nothing.
 */
package app.ui.flow;

import io.reactivex.functions.Consumer;

public final class EntryRemovalConsumer implements Consumer
{
	public final ProfileListPresenter presenter;

	@Override public final void accept(Object value)
	{
		ProfileListPresenter presenter = this.presenter;
		final String key = (String) value;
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
