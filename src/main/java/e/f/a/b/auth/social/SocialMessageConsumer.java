/*
 * Shows a message on a social view. The text is read from the held event's data when invoked, and
 * that data must be a String.
 */
package e.f.a.b.auth.social;

import app.core.sdk.func.Consumer;
import app.core.sdk.main.state.SocialEvent;

public final class SocialMessageConsumer implements Consumer {

    public final SocialEvent event;

    public SocialMessageConsumer(SocialEvent event) {
        this.event = event;
    }

    @Override
    public final void accept(Object view) {
        ((SocialView) view).showMessage((String) event.data);
    }
}
