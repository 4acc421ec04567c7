/*
 * When called, records the handler's current connection on the loop context, tells the session
 * manager about it and logs it, then completes at once.
 */
package app.net.loop;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

/**
 * Binds the loop's context, and the manager of the session, to the handler's connection.
 */
public final class LoopConnectedTask implements Callable<Completable> {
    public final LoopContext context;
    public final ConnectionHandler handler;

    public LoopConnectedTask(LoopContext context, ConnectionHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public Completable call() {
        // This must come first, because the manager and the log line both use context.connection.
        context.connection = handler.connection.get();
        context.dependencies.manager.onConnected(context.connection);
        handler.logger.debug("Connection loop runs on " + context.connection);
        return Completable.complete();
    }
}
