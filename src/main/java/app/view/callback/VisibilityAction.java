package app.view.callback;

import core.func.Consumer;

/**
 * Applies a stored visibility flag to a ProfileView when accepted.
 */
public final class VisibilityAction implements Consumer {

	public final boolean enabled;

	@Override
	public final void accept(Object view) {
			((ProfileView) view).setVisible(this.enabled);
	}

	public VisibilityAction(boolean enabled) {

		this.enabled = enabled;
	}
}
