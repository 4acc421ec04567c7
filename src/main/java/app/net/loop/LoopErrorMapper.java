/*
 * Turns a loop completion error into handleException's result, so the error is logged,
 * ExceptionOperation starts, and the stream completes instead of failing.
 */
package app.net.loop;

import io.reactivex.functions.Function;

public final class LoopErrorMapper implements Function {
    public final ConnectionHandler handler;

    public LoopErrorMapper(ConnectionHandler connectionHandler) {
        this.handler = connectionHandler;
    }

    @Override
    public final Object apply(Object error) {
        return this.handler.handleException("Exception in some connection loop operation.", (Throwable) error);
    }
}
