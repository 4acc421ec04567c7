package app.ui.flow;

import app.auth.AuthenticationActor;
import app.ui.PresenterContext;
import app.ui.actor.ChildManager;

/**
 * A presenter that shows its progress while a task runs.
 */
public abstract class ProgressPresenter<TView> extends BasePresenter<AuthenticationActor, ChildManager, TView> {
    public boolean inProgress;

    public ProgressPresenter(PresenterContext<AuthenticationActor, ChildManager> environment) {
        super(environment);
    }

    public abstract void onProgressHidden();
}
