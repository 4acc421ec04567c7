/*
 * As an RxJava Action, sets the MediaPresenter's clientState to null each time it runs.
 */
package app.ui.flow;

import io.reactivex.functions.Action;

public final class ClearReferenceRunnable implements Action
{
	public final MediaPresenter holder;

	@Override public final void run()
	{
		holder.clientState = null;
	}

	public ClearReferenceRunnable(MediaPresenter owner)
	{
		holder = owner;
	}
}
