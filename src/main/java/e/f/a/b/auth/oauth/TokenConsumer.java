/*
 * Passes one fixed token string, possibly null, to an OAuth view's setToken when invoked.
 */
package e.f.a.b.auth.oauth;

import app.core.sdk.func.Consumer;

public final class TokenConsumer implements Consumer {

    public final String token;

    public TokenConsumer(String token) {
        this.token = token;
    }

    @Override
    public final void accept(Object view) {
        ((OAuthView) view).setToken(token);
    }
}
