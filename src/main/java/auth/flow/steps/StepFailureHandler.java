/*
 * Error callback for a step: it ignores the error, sets failed on the callback's outer AuthFlow,
 * then calls onFailure, so onFailure already sees failed as true.
 */
package auth.flow.steps;

public final class StepFailureHandler implements io.reactivex.functions.Consumer {
	public final AuthFlow.StepCallback stepCallback;

	public StepFailureHandler(AuthFlow.StepCallback stepCallback) {
		this.stepCallback = stepCallback;
	}

	@Override
	public void accept(Object error) {
		AuthFlow outer = stepCallback.outer;
		outer.failed = true;
		outer.onFailure();
	}
}
