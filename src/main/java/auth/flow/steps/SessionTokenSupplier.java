package auth.flow.steps;

import app.function.ValueProvider;

public final class SessionTokenSupplier implements ValueProvider<Object> {
	public final AuthRouteContext step;

	public SessionTokenSupplier(AuthRouteContext step) {
		this.step = step;
	}

	@Override
	public Object get() {
		return step.sessionState().token();
	}
}
