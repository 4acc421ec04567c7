package app.ui.flow;

import app.model.profile.AuthResult;

/**
 * What a media page works with for its client: the session, the services, the sign-in's result,
 * the router and the tracker.
 */
public class ClientState {
    public final MediaPresenter owner;
    public final Object session;
    public final Object services;
    public final AuthResult authResult;
    public final Object router;
    public final Object tracker;

    public ClientState(MediaPresenter owner, Object session, Object services, AuthResult authResult, Object router,
                       Object tracker) {
        this.owner = owner;
        this.session = session;
        this.services = services;
        this.authResult = authResult;
        this.router = router;
        this.tracker = tracker;
    }
}
