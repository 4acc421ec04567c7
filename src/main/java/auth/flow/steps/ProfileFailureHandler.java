/*
 * Error callback that ignores the error and asks the ProfileFlowController to retry.
 */
package auth.flow.steps;

public final class ProfileFailureHandler implements io.reactivex.functions.Consumer {
	public final ProfileFlowController controller;

	public ProfileFailureHandler(ProfileFlowController controller) {
		this.controller = controller;
	}

	@Override
	public void accept(Object error) {
		controller.retry();
	}
}
