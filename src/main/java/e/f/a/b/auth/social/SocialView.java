package e.f.a.b.auth.social;

import app.core.sdk.main.mvp.Presenter;

import java.util.List;

/**
 * Setters may be called again from bind on every attach, with null lists before the matching
 * events arrive.
 */
public interface SocialView extends Presenter {

    public interface Factory extends Presenter.Factory<SocialView> {
        void onExit();

        void onItemSelected(int i2);

        void onPoweredByClicked();

        void onSocialClicked(SocialNetwork socialNetwork);
    }

    public enum SocialNetwork {
        FACEBOOK,
        TWITTER,
        INSTAGRAM,
        VK
    }

    void setStatusMessage(String str);

    void setSocialNetworks(List<SocialNetwork> list);

    void setFlags(boolean z, boolean z2);

    void setStatusTitle(String str);

    void setItems(List<String> list);

    void showInfo(String str, String str2, String str3);

    void showError(String str);

    void showMessage(String str);

    void setLoading(boolean z);
}
