/*
 * Callback that passes a visibility flag, set at construction, to a ProfileView's setVisible. Any
 * other argument fails the cast.
 */
package app.view.callback;

import core.func.Consumer;

public final class VisibilityAction implements Consumer {

	public final boolean visible;

	@Override
	public final void accept(Object view) {
			((ProfileView) view).setVisible(this.visible);
	}

	public VisibilityAction(boolean visible) {

		this.visible = visible;
	}
}
