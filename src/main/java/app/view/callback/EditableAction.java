/*
 * Callback that applies an editable flag, fixed at construction, to a ProfileView through
 * setEditable. Any other argument fails the cast.
 */
package app.view.callback;

import core.func.Consumer;

public final class EditableAction implements Consumer {

	public final boolean editable;

	@Override
	public final void accept(Object view) {
			((ProfileView) view).setEditable( this.editable);
	}

	public EditableAction(boolean editable) {

		this.editable = editable;
	}
}
