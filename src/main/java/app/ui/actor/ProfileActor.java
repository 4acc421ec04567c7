package app.ui.actor;

import app.core.main.ui.view.BaseView;
import app.view.callback.ProfileView;

/**
 * The driver's profile, as the profile screen shows it.
 */
public interface ProfileActor {
    /**
     * The profile screen's presenter: it takes the events of the screen's profile view, and reads
     * the profile when the screen starts.
     */
    interface Callback extends BaseView.Factory<ProfileView> {
        void onStart();
    }
}
