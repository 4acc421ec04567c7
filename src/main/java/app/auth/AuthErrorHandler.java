/*
 * Logs every throwable it receives as an error through the actor's logger, with a fixed message,
 * and leaves the actor's state unchanged.
 */
package app.auth;

import app.core.common.log.LogLevel;

public final class AuthErrorHandler implements io.reactivex.functions.Consumer<Throwable> {

    public final AuthenticationActor actor;

    public AuthErrorHandler(AuthenticationActor actor) {
        this.actor = actor;
    }

    @Override
    public void accept(Throwable e) {
        actor.logger.log(LogLevel.ERROR, e, "Error on authentication in AuthenticationActor.");
    }
}
