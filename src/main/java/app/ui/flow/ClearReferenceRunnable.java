package app.ui.flow;

import j.b.a0.a;

public final class ClearReferenceRunnable implements a
{
	public final MediaPresenter holder;

	@Override public final void run()
	{
		// Drops the presenter's clientState reference. Running this twice has the same effect as
		// once.
		holder.clientState = null;
	}

	public ClearReferenceRunnable(MediaPresenter owner)
	{
		holder = owner;
	}
}
