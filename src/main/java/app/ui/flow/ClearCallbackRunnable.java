/*
 * As an RxJava Action, sets the holder's callback to null each time it runs.
 */
package app.ui.flow;

import io.reactivex.functions.Action;

public final class ClearCallbackRunnable implements Action
{
	public final CallbackPresenter holder;

	@Override public final void run()
	{
		holder.callback = null;
	}

	public ClearCallbackRunnable(CallbackPresenter owner)
	{
		holder = owner;
	}
}
