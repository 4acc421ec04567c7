/*
 * Logs at error level a failure that happened while the handler was already handling an exception,
 * naming the connection the handler holds at that moment.
 */
package app.net.loop;

import app.core.common.log.LogLevel;

import io.reactivex.functions.Consumer;

public final class ExceptionStepErrorHandler implements Consumer<Throwable> {
    public final ConnectionHandler handler;

    public ExceptionStepErrorHandler(ConnectionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void accept(Throwable error) {
        handler.logger.log(LogLevel.ERROR, error, "Exception in the exception handler of " + handler.connection.get());
    }
}
