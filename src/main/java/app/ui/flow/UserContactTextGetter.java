/*
 * Supplies the user contact text from the owner's strings, looked up again on every get call
 * rather than cached.
 */
package app.ui.flow;

import app.function.ValueProvider;

public final class UserContactTextGetter implements ValueProvider
{
	public final ProfileListPresenter owner;

	@Override public final Object get()
	{
		return owner.getStrings().userContact();
	}

	public UserContactTextGetter(ProfileListPresenter owner)
	{
		this.owner = owner;
	}
}
