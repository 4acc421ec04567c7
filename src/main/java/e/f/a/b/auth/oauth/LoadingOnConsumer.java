/*
 * Turns an OAuth view's loading indicator on. It holds no state, so one shared instance is reused.
 */
package e.f.a.b.auth.oauth;

import app.core.sdk.func.Consumer;

public final class LoadingOnConsumer implements Consumer {

    public static final LoadingOnConsumer INSTANCE = new LoadingOnConsumer();

    @Override
    public final void accept(Object view) {
        ((OAuthView) view).setLoading(true);
    }
}
