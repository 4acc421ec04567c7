/*
 * Returns the session from the page's current sessionState() on every get(); nothing is cached.
 */
package auth.flow.steps;

import app.function.ValueProvider;

public final class SessionSupplier implements ValueProvider<Object> {
	public final AuthRouteContext page;

	public SessionSupplier(AuthRouteContext page) {
		this.page = page;
	}

	@Override
	public Object get() {
		return page.sessionState().session();
	}
}
