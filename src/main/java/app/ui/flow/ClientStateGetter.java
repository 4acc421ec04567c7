package app.ui.flow;

import app.function.ValueProvider;
import app.model.profile.AuthResult;

public final class ClientStateGetter implements ValueProvider
{
	public final MediaPresenter presenter;
	public final AuthResult settings;

	@Override public final Object get()
	{
		MediaPresenter p = presenter;
		AuthResult s = settings;
		// Every call builds a new ClientState and stores it on the presenter before returning it,
		// replacing any earlier one.
		return p.clientState = new ClientState(p,
			p.session,
			p.services,
			s,
			p.router,
			p.tracker);
	}

	public ClientStateGetter(MediaPresenter presenter, AuthResult settings)
	{
		this.presenter = presenter;
		this.settings = settings;
	}
}
