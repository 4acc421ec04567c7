package app.ui.flow;

import app.ui.command.ProgressCommand;

import j.b.a0.f_2;
import j.b.y.c_2;

public final class ShowProgressConsumer implements f_2
{
	public final ProgressPresenter progressPresenter;

	/**
	 * Receives a c_2 value. inProgress is set before SHOW_PROGRESS is sent, so the flag is already
	 * true when the view shows progress.
	 */
	@Override public final void c(Object value)
	{
		ProgressPresenter progressPresenter = this.progressPresenter;
		c_2 subscription = (c_2) value;
		progressPresenter.inProgress = true;
		progressPresenter.startFlow(new ProgressCommand(ProgressCommand.Type.SHOW_PROGRESS));
	}

	public ShowProgressConsumer(ProgressPresenter owner)
	{
		progressPresenter = owner;
	}
}
