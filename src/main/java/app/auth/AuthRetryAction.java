/*
 * When run, puts the actor into the NoConnection state and does nothing else.
 */
package app.auth;

public final class AuthRetryAction implements io.reactivex.functions.Action {

    public final AuthenticationActor actor;

    public AuthRetryAction(AuthenticationActor actor) {
        this.actor = actor;
    }

    @Override
    public void run() {
        actor.setState(AuthenticationActor.State.NoConnection);
    }
}
