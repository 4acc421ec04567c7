/*
 * Shows an error on a social view. The text is read from the held event's data at call time, and
 * that data must be a String or the cast fails.
 */
package e.f.a.b.auth.social;

import app.core.sdk.func.Consumer;
import app.core.sdk.main.state.SocialEvent;

public final class SocialErrorConsumer implements Consumer {

    public final SocialEvent event;

    public SocialErrorConsumer(SocialEvent event) {
        this.event = event;
    }

    @Override
    public final void accept(Object view) {
        ((SocialView) view).showError((String) event.data);
    }
}
