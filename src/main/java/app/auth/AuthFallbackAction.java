/*
 * When run, sets the actor's state to NoConnection and does nothing else.
 */
package app.auth;

public final class AuthFallbackAction implements io.reactivex.functions.Action {

    public final AuthenticationActor actor;

    public AuthFallbackAction(AuthenticationActor actor) {
        this.actor = actor;
    }

    @Override
    public void run() {
        actor.setState(AuthenticationActor.State.NoConnection);
    }
}
