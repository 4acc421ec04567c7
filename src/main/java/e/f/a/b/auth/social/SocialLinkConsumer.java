package e.f.a.b.auth.social;

import app.core.sdk.func.Consumer;
import app.core.sdk.main.domain.SocialLinking;
import app.locale.pt.UiStrings;

/**
 * Sets the status message. Only APP_DISABLED gets text; any other status sends null.
 * SocialState.bind applies the same rule, so keep both in step.
 */
public final class SocialLinkConsumer implements Consumer {

    public final SocialPresenter.SocialState state;

    public final SocialLinking.Status status;

    public SocialLinkConsumer(SocialPresenter.SocialState socialState, SocialLinking.Status status) {
        this.state = socialState;
        this.status = status;
    }

    @Override
    public final void accept(Object obj) {
        SocialPresenter.SocialState socialState = this.state;
        SocialLinking.Status status = this.status;
        SocialPresenter socialpresenter = socialState.getPresenter();
        UiStrings strings = socialpresenter.strings();
        String str = null;
        if (status == SocialLinking.Status.APP_DISABLED) {
            str = strings.appOutOfService();
        }
        ((SocialView) obj).setStatusMessage(str);
    }
}
