/*
 * Each get builds a new ConfigPresenter from the stored connector and the owning
 * SettingsPresenter, so callers never share an instance.
 */
package app.ui.flow;

import app.function.ValueProvider;
import app.service.ServiceConnector;
import app.config.view.ConfigPresenter;

public final class ChildObjectGetter implements ValueProvider
{
	public final SettingsPresenter owner;
	public final ServiceConnector connector;

	@Override public final Object get()
	{
		// The result is discarded; the call only throws a NullPointerException when configFactory
		// is null.
		owner.environment.configFactory.getClass();
		return new ConfigPresenter(connector, owner);
	}

	public ChildObjectGetter(SettingsPresenter owner, ServiceConnector connector)
	{
		this.owner = owner;
		this.connector = connector;
	}
}
