package app.ui.flow;

import app.ui.command.ProgressCommand;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public final class ShowProgressConsumer implements Consumer
{
	public final ProgressPresenter progressPresenter;

	/**
	 * Receives a Disposable. inProgress is set before SHOW_PROGRESS is sent, so the flag is already
	 * true when the view shows progress.
	 */
	@Override public final void accept(Object value)
	{
		ProgressPresenter progressPresenter = this.progressPresenter;
		Disposable subscription = (Disposable) value;
		progressPresenter.inProgress = true;
		progressPresenter.startFlow(new ProgressCommand(ProgressCommand.Type.SHOW_PROGRESS));
	}

	public ShowProgressConsumer(ProgressPresenter owner)
	{
		progressPresenter = owner;
	}
}
