/*
 * Returns the token from the page's sessionState(), looked up again on every get().
 */
package auth.flow.steps;

import app.function.ValueProvider;

public final class SessionTokenSupplier implements ValueProvider<Object> {
	public final AuthRouteContext page;

	public SessionTokenSupplier(AuthRouteContext page) {
		this.page = page;
	}

	@Override
	public Object get() {
		return page.sessionState().token();
	}
}
