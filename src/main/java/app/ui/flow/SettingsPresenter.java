/*
 * Passes the presenter context straight to BasePresenter and declares BaseView.Factory for its
 * view type, leaving the factory method and all behaviour to subclasses.
 */
package app.ui.flow;

import app.auth.AuthenticationActor;
import app.core.main.ui.view.BaseView;
import app.ui.PresenterContext;
import app.ui.actor.ChildManager;

/**
 * The settings' presenter, on the config channel.
 */
public abstract class SettingsPresenter<TView> extends BasePresenter<AuthenticationActor, ChildManager, TView>
        implements BaseView.Factory<TView> {
    public SettingsPresenter(PresenterContext<AuthenticationActor, ChildManager> environment) {
        super(environment);
    }
}
