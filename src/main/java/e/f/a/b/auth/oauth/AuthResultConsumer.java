/*
 * Delivers a stored authentication result to an OAuth view. It clears the presenter's pending
 * result first, then passes the result's provider, both URLs and both flags to showAuthResult.
 */
package e.f.a.b.auth.oauth;

import app.core.sdk.func.Consumer;
import app.core.sdk.main.state.AuthEvent;

public final class AuthResultConsumer implements Consumer {

    public final OAuthPresenter presenter;

    public final AuthEvent.Result result;

    public AuthResultConsumer(OAuthPresenter presenter, AuthEvent.Result result) {
        this.presenter = presenter;
        this.result = result;
    }

    @Override
    public final void accept(Object value) {
        AuthEvent.Result result = this.result;
        // The argument must be an OAuthView, or the cast fails before the pending result is
        // cleared.
        OAuthView oAuthView = (OAuthView) value;
        // The pending result is delivered only once
        presenter.state.pendingResult = null;
        oAuthView.showAuthResult(result.provider, result.url, result.redirectUrl, result.primaryFlag, result.secondaryFlag);
    }
}
