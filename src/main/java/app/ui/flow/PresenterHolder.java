/*
 * Wraps one BasePresenter in a final field so it can be passed around as a single object.
 */
package app.ui.flow;

public final class PresenterHolder
{
	public final BasePresenter presenter;

	public PresenterHolder(BasePresenter presenter)
	{
		this.presenter = presenter;
	}
}
