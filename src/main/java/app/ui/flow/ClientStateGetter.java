/*
 * Each get builds a ClientState from the presenter's session, services, router and tracker plus
 * the stored AuthResult. It assigns the result to presenter.clientState, which
 * ClearReferenceRunnable later sets back to null, and returns it.
 */
package app.ui.flow;

import app.function.ValueProvider;
import app.model.profile.AuthResult;

public final class ClientStateGetter implements ValueProvider
{
	public final MediaPresenter presenter;
	public final AuthResult authResult;

	@Override public final Object get()
	{
		return presenter.clientState = new ClientState(presenter,
			presenter.session,
			presenter.services,
			authResult,
			presenter.router,
			presenter.tracker);
	}

	public ClientStateGetter(MediaPresenter presenter, AuthResult authResult)
	{
		this.presenter = presenter;
		this.authResult = authResult;
	}
}
