package app.net.loop;

import io.reactivex.functions.Consumer;

/**
 * Logs the end of an error step; the error is null when the step completed.
 */
public final class ExceptionStepObserver implements Consumer<Throwable> {
    public final ConnectionHandler handler;

    public ExceptionStepObserver(ConnectionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void accept(Throwable error) {
        handler.logger.debug("Exception handling of " + handler.connection.get()
                + (error == null ? " is done." : " failed."));
    }
}
