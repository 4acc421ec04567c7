/*
 * Adapts an untyped RxJava Consumer to onProfileReceived; a value that is not a ProfileItem fails
 * the cast with ClassCastException.
 */
package app.ui.flow;

import app.model.profile.ProfileItem;

import io.reactivex.functions.Consumer;

public final class ProfileReceivedConsumer implements Consumer
{
	public final ProfileListPresenter presenter;

	@Override public final void accept(Object value)
	{
		// Each ProfileItem is passed to onProfileReceived unchanged.
		presenter.onProfileReceived((ProfileItem) value);
	}

	public ProfileReceivedConsumer(ProfileListPresenter owner)
	{
		presenter = owner;
	}
}
