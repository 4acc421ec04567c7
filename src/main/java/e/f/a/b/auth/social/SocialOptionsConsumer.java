/*
 * Passes the title, message and link of an Info payload to a social view's showInfo, in that
 * order. The presenter does not keep this payload for later attaches.
 */
package e.f.a.b.auth.social;

import app.core.sdk.func.Consumer;
import app.core.sdk.main.state.SocialEvent;

public final class SocialOptionsConsumer implements Consumer {

    public final SocialEvent.Info info;

    public SocialOptionsConsumer(SocialEvent.Info info) {
        this.info = info;
    }

    @Override
    public final void accept(Object view) {
        SocialEvent.Info info = this.info;
        ((SocialView) view).showInfo(info.title, info.message, info.link);
    }
}
