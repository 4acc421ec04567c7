/*
 * Builds a fresh ConnectionHandler on every call from the shared dependencies, with an empty
 * observable and a new LoopOperationRunner. The manager calls it when a connection is verified, so
 * each verified connection gets its own handler.
 */
package app.connection;

import io.reactivex.Observable;

import app.function.ValueProvider;
import app.net.MessageHandler;
import app.net.loop.ConnectionDependencies;
import app.net.loop.ConnectionHandler;
import app.net.loop.LoopOperationRunner;

public final class ConnectionHandlerFactory implements ValueProvider<MessageHandler> {

    public final ConnectionDependencies dependencies;

    public ConnectionHandlerFactory(ConnectionDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public MessageHandler get() {
        return new ConnectionHandler(dependencies.loopState, dependencies.logTags, Observable.empty(),
                new LoopOperationRunner(dependencies), dependencies.logger);
    }
}
