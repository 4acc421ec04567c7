package app.net.loop;

import app.function.ValueProvider;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

/**
 * Turns a failed step into the handler's exception handling, under the step's log text.
 */
public final class StepErrorHandler implements Function<Throwable, Completable> {
    public final ConnectionHandler handler;
    public final ValueProvider<Object> message;

    public StepErrorHandler(ConnectionHandler handler, ValueProvider message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public Completable apply(Throwable error) {
        return handler.handleException(message.get(), error);
    }
}
