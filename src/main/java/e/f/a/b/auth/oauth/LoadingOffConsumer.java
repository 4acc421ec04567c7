/*
 * Turns an OAuth view's loading indicator off. It holds no state, so one shared instance is
 * reused.
 */
package e.f.a.b.auth.oauth;

import app.core.sdk.func.Consumer;

public final class LoadingOffConsumer implements Consumer {

    public static final LoadingOffConsumer INSTANCE = new LoadingOffConsumer();

    @Override
    public final void accept(Object view) {
        ((OAuthView) view).setLoading(false);
    }
}
