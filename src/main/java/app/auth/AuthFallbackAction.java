package app.auth;

public final class AuthFallbackAction implements j.b.a0.a {

    public final AuthenticationActor actor;

    public AuthFallbackAction(AuthenticationActor actor) {
        this.actor = actor;
    }

    /**
     * Puts the actor into NoConnection, the same effect as AuthRetryAction.
     */
    @Override
    public void run() {
        actor.setState(AuthenticationActor.State.NoConnection);
    }
}
