/*
 * Reads the id from the page's sessionState() each time get() is called.
 */
package auth.flow.steps;

import app.function.ValueProvider;

public final class SessionIdSupplier implements ValueProvider<Object> {
	public final AuthRouteContext page;

	public SessionIdSupplier(AuthRouteContext page) {
		this.page = page;
	}

	@Override
	public Object get() {
		return page.sessionState().id();
	}
}
