/*
 * Sets a social view's status message from a linking status. APP_DISABLED maps to the
 * appOutOfService text from the presenter's UiStrings, and every other status maps to null.
 */
package e.f.a.b.auth.social;

import app.core.sdk.func.Consumer;
import app.core.sdk.main.domain.SocialLinking;
import app.locale.pt.UiStrings;

public final class SocialLinkConsumer implements Consumer {

    public final SocialPresenter.SocialState state;

    public final SocialLinking.Status status;

    public SocialLinkConsumer(SocialPresenter.SocialState state, SocialLinking.Status status) {
        this.state = state;
        this.status = status;
    }

    @Override
    public final void accept(Object view) {
        UiStrings strings = state.getPresenter().strings();
        // Starts as null, so any status other than APP_DISABLED clears the message on the view
        // instead of leaving an old one.
        String message = null;
        if (status == SocialLinking.Status.APP_DISABLED) {
            message = strings.appOutOfService();
        }
        ((SocialView) view).setStatusMessage(message);
    }
}
