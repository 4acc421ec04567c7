/*
 * Turns a social view's loading indicator off. It holds no state, so one shared instance is
 * reused.
 */
package e.f.a.b.auth.social;

import app.core.sdk.func.Consumer;

public final class SocialLoadingOffConsumer implements Consumer {

    public static final SocialLoadingOffConsumer INSTANCE = new SocialLoadingOffConsumer();

    @Override
    public final void accept(Object view) {
        ((SocialView) view).setLoading(false);
    }
}
