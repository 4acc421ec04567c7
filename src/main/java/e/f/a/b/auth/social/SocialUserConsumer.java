/*
 * Sets a social view's status title by calling SocialPresenter.statusTitle, through the state's
 * presenter, for the held status. Ordinals other than 1 and 2 yield a null title.
 */
package e.f.a.b.auth.social;

import app.core.sdk.func.Consumer;
import app.core.sdk.main.domain.SocialLinking;

public final class SocialUserConsumer implements Consumer {

    public final SocialPresenter.SocialState state;

    public final SocialLinking.Status status;

    public SocialUserConsumer(SocialPresenter.SocialState state, SocialLinking.Status status) {
        this.state = state;
        this.status = status;
    }

    @Override
    public final void accept(Object view) {
        ((SocialView) view).setStatusTitle(SocialPresenter.statusTitle(state.getPresenter(), status));
    }
}
