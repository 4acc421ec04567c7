package auth.flow.steps;

public final class StepFailureHandler implements j.b.a0.f_2 {
	public final AuthFlow.StepCallback stepCallback;

	public StepFailureHandler(AuthFlow.StepCallback stepCallback) {
		this.stepCallback = stepCallback;
	}

	@Override
	public void c(Object o) {
		AuthFlow outer = stepCallback.outer;
		// Set before onFailure so the handler already sees the flag. The error value is ignored.
		outer.failed = true;
		outer.onFailure();
	}
}
