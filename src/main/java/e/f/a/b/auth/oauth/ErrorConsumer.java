/*
 * Passes one fixed error string to an OAuth view's showError when invoked with that view.
 */
package e.f.a.b.auth.oauth;

import app.core.sdk.func.Consumer;

public final class ErrorConsumer implements Consumer {

    public final String error;

    public ErrorConsumer(String error) {
        this.error = error;
    }

    @Override
    public final void accept(Object view) {
        ((OAuthView) view).showError(error);
    }
}
