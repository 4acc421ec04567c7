package app.view.callback;

import core.func.Consumer;

/**
 * Pushes a stored title to a ProfileView through setTitle2.
 */
public final class TitleAction implements Consumer {

	public final String title;

	@Override
	public final void accept(Object view) {
			((ProfileView) view).setTitle2(this.title);
	}

	public TitleAction(String title) {

		this.title = title;
	}
}
