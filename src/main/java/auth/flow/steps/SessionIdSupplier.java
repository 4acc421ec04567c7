package auth.flow.steps;

import app.function.ValueProvider;

public final class SessionIdSupplier implements ValueProvider<Object> {
	public final AuthRouteContext step;

	public SessionIdSupplier(AuthRouteContext step) {
		this.step = step;
	}

	@Override
	public Object get() {
		return step.sessionState().id();
	}
}
