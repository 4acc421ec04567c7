package auth.flow.steps;

import app.function.ValueProvider;

public final class SessionSupplier implements ValueProvider<Object> {
	public final AuthRouteContext step;

	public SessionSupplier(AuthRouteContext step) {
		this.step = step;
	}

	@Override
	public Object get() {
		// Reads the session state at each call, never cached.
		return step.sessionState().session();
	}
}
