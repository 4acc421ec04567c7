/*
 * Screen contract for the social linking presenter. It has setters for the status title and
 * message, item list, networks, loading state and two flags, plus one-off info, error and message
 * displays. Its Factory declares the user actions that the presenter turns into dispatched
 * SocialAction objects.
 */
package e.f.a.b.auth.social;

import app.core.sdk.main.mvp.Presenter;

import java.util.List;

public interface SocialView extends Presenter {

    public interface Factory extends Presenter.Factory<SocialView> {
        void onExit();

        void onItemSelected(int index);

        void onPoweredByClicked();

        void onSocialClicked(SocialNetwork socialNetwork);
    }

    public enum SocialNetwork {
        FACEBOOK,
        TWITTER,
        INSTAGRAM,
        VK
    }

    void setStatusMessage(String message);

    void setSocialNetworks(List<SocialNetwork> networks);

    void setFlags(boolean primaryFlag, boolean secondaryFlag);

    void setStatusTitle(String title);

    void setItems(List<String> items);

    void showInfo(String title, String message, String link);

    void showError(String error);

    void showMessage(String message);

    void setLoading(boolean loading);
}
