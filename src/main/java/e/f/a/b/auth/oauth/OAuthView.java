/*
 * Callbacks through which the OAuth presenter drives its screen: the token, the loading state, the
 * error text, and the final result with its provider, two URLs and two flags.
 */
package e.f.a.b.auth.oauth;

import auth.firebase.phone.AuthProvider;
import app.core.sdk.main.mvp.Presenter;

public interface OAuthView extends OAuthViewContract {

    public interface Factory extends Presenter.Factory<OAuthView> {
    }

    void setToken(String token);

    void showAuthResult(AuthProvider provider, String url, String redirectUrl, boolean primaryFlag, boolean secondaryFlag);

    void showError(String error);

    void setLoading(boolean loading);
}
