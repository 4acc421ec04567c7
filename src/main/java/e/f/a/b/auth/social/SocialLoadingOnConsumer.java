/*
 * Turns a social view's loading indicator on. It holds no state, so one shared instance is reused.
 */
package e.f.a.b.auth.social;

import app.core.sdk.func.Consumer;

public final class SocialLoadingOnConsumer implements Consumer {

    public static final SocialLoadingOnConsumer INSTANCE = new SocialLoadingOnConsumer();

    @Override
    public final void accept(Object view) {
        ((SocialView) view).setLoading(true);
    }
}
