/*
 * Completion action for a step: it sets running to false on the callback's outer AuthFlow before
 * calling onComplete, so onComplete already sees running as false.
 */
package auth.flow.steps;

public final class StepCompletionRunnable implements io.reactivex.functions.Action {
	public final AuthFlow.StepCallback callback;

	public StepCompletionRunnable(AuthFlow.StepCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		AuthFlow outer = callback.outer;
		outer.running = false;
		outer.onComplete();
	}
}
