/*
 * Joins the Presenter and ViewLifecycle types into the single base that OAuthView extends.
 */
package e.f.a.b.auth.oauth;

import app.core.sdk.main.domain.lifecycle.ViewLifecycle;
import app.core.sdk.main.mvp.Presenter;

public interface OAuthViewContract extends Presenter, ViewLifecycle {
}
