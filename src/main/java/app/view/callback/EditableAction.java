package app.view.callback;

import core.func.Consumer;

/**
 * Applies a stored editable flag to a ProfileView when accepted.
 */
public final class EditableAction implements Consumer {

	public final boolean enabled;

	@Override
	public final void accept(Object obj) {
			((ProfileView) obj).setEditable( this.enabled);
	}

	public EditableAction(boolean enabled) {

		this.enabled = enabled;
	}
}
