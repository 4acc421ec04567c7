/*
 * Stateless callback that tells a ProfileView to refresh. The single INSTANCE is shared by every
 * caller.
 */
package app.view.callback;

import core.func.Consumer;

public final class RefreshAction implements Consumer {

	public static final RefreshAction INSTANCE = new RefreshAction();

	@Override
	public final void accept(Object view) {
		((ProfileView) view).refresh();
	}
}
