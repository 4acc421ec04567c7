/*
 * Ends progress in a fixed order: it clears inProgress, sends HIDE_PROGRESS, then calls
 * onProgressHidden, so that callback already sees the flag as false.
 */
package app.ui.flow;

import app.ui.command.ProgressCommand;

import io.reactivex.functions.Action;

public final class HideProgressRunnable implements Action
{
	public final ProgressPresenter presenter;

	@Override public final void run()
	{
		ProgressPresenter presenter = this.presenter;
		presenter.inProgress = false;
		presenter.startFlow(new ProgressCommand(ProgressCommand.Type.HIDE_PROGRESS));
		presenter.onProgressHidden();
	}

	public HideProgressRunnable(ProgressPresenter owner)
	{
		presenter = owner;
	}
}
