/*
 * Supplies the settings text from the owner's strings, looked up again on every get call.
 */
package app.ui.flow;

import app.function.ValueProvider;

public final class SettingsTextGetter implements ValueProvider
{
	public final SettingsPresenter owner;

	@Override public final Object get()
	{
		return owner.getStrings().settings();
	}

	public SettingsTextGetter(SettingsPresenter owner)
	{
		this.owner = owner;
	}
}
