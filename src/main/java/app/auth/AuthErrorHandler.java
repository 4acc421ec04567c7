package app.auth;

import app.logging.LogSink;
import app.logging.level.LogLevel;

public final class AuthErrorHandler implements j.b.a0.f_2<Throwable> {

    public final AuthenticationActor actor;

    public AuthErrorHandler(AuthenticationActor actor) {
        this.actor = actor;
    }

    /**
     * Only logs the failure; the actor's state is not changed here.
     */
    @Override
    public void c(Throwable e) {
        ((LogSink) actor.logger).log(LogLevel.ERROR, e, "Error on authentication in AuthenticationActor.");
    }
}
