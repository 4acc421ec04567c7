package e.f.a.b.auth.oauth;

import auth.firebase.phone.AuthProvider;
import app.core.sdk.main.mvp.Presenter;

/**
 * Setters may be called again from bind on every attach, with null before any event.
 */
public interface OAuthView extends OAuthViewContract {

    public interface Factory extends Presenter.Factory<OAuthView> {
    }

    void setToken(String str);

    void showAuthResult(AuthProvider authProvider, String str, String str2, boolean z, boolean z2);

    void showError(String str);

    void setLoading(boolean z);
}
