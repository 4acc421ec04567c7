package app.connection;

import io.reactivex.Observable;

import app.function.ValueProvider;
import app.net.MessageHandler;
import app.net.loop.ConnectionDependencies;
import app.net.loop.ConnectionHandler;
import app.net.loop.DependencyProvider;
import app.net.loop.NamedLoopOperation;

public final class ConnectionFactory implements ValueProvider<MessageHandler> {

    public final ConnectionDependencies dependencies;

    public ConnectionFactory(ConnectionDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Called once per verified connection, so each gets a fresh ConnectionHandler and message
     * stream; only the dependencies object is shared between them.
     */
    @Override
    public MessageHandler get() {
        ConnectionDependencies dependencies = this.dependencies;
        Observable<NamedLoopOperation> messages = Observable.empty();
        return new ConnectionHandler(dependencies.context, dependencies.settings, messages,
                new DependencyProvider(dependencies), dependencies.logger);
    }
}
