package e.f.a.b.auth.social;

import app.core.sdk.func.Consumer;
import app.core.sdk.main.domain.SocialLinking;

/**
 * Sets the status title from the presenter reached through the captured state, using that
 * presenter's strings.
 */
public final class SocialUserConsumer implements Consumer {

    public final SocialPresenter.SocialState state;

    public final SocialLinking.Status status;

    public SocialUserConsumer(SocialPresenter.SocialState socialState, SocialLinking.Status status) {
        this.state = socialState;
        this.status = status;
    }

    @Override
    public final void accept(Object obj) {
        SocialPresenter.SocialState socialState = this.state;
        SocialLinking.Status status = this.status;
        ((SocialView) obj).setStatusTitle(SocialPresenter.statusTitle(socialState.getPresenter(), status));
    }
}
