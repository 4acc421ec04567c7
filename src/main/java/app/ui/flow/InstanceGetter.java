/*
 * Returns the view's instance state when the presenter's view is a ClientView. It returns null for
 * any other view, and for a null view, since instanceof is false for null.
 */
package app.ui.flow;

import app.function.ValueProvider;
import app.ui.flow.client.ClientView;
import app.ui.view.ScreenView;

public final class InstanceGetter implements ValueProvider
{
	public final ClientPresenter presenter;

	@Override public final Object get()
	{
		ScreenView view = (ScreenView) presenter.getView();
		ClientView clientView = view instanceof ClientView ? (ClientView) view : null;
		return clientView != null ? clientView.getInstanceState() : null;
	}

	public InstanceGetter(ClientPresenter owner)
	{
		presenter = owner;
	}
}
