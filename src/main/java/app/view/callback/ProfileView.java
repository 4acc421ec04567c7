/*
 * View contract driven by ProfileViewBinder: title, visibility, editability, refresh and clear, on
 * top of media control behaviour.
 */
package app.view.callback;

import app.media.view.MediaControlView;

public interface ProfileView extends MediaControlView {

		interface Listener extends MediaControlViewFactory<ProfileView> {
		}

		void setProfileTitle(String title);

		void setVisible(boolean visible);

		void setEditable(boolean editable);

		void refresh();

		void clear();
}
