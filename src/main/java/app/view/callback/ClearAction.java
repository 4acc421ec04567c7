/*
 * Stateless callback that clears a ProfileView. Any other argument fails the cast.
 */
package app.view.callback;

import core.func.Consumer;

public final class ClearAction implements Consumer {

	public static final ClearAction INSTANCE = new ClearAction();

	@Override
	public final void accept(Object view) {
			((ProfileView) view).clear();
	}
}
