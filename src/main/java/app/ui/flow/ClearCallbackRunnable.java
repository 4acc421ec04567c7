package app.ui.flow;

import j.b.a0.a;

public final class ClearCallbackRunnable implements a
{
	public final CallbackPresenter holder;

	@Override public final void run()
	{
		// Drops the callback reference. Running this twice has the same effect as once.
		holder.callback = null;
	}

	public ClearCallbackRunnable(CallbackPresenter owner)
	{
		holder = owner;
	}
}
