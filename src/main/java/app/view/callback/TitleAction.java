package app.view.callback;

import core.func.Consumer;

/**
 * Pushes a stored title to a ProfileView through setProfileTitle.
 */
public final class TitleAction implements Consumer {

	public final String title;

	@Override
	public final void accept(Object view) {
			((ProfileView) view).setProfileTitle(this.title);
	}

	public TitleAction(String title) {

		this.title = title;
	}
}
