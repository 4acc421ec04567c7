package auth.flow.steps;

public final class ProfileFailureHandler implements j.b.a0.f_2 {
	public final ProfileFlowController controller;

	public ProfileFailureHandler(ProfileFlowController controller) {
		this.controller = controller;
	}

	@Override
	public void c(Object o) {
		// Any failure triggers a retry; the error itself is ignored.
		controller.retry();
	}
}
