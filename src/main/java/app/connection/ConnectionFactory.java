package app.connection;

import app.function.ValueProvider;
import app.net.SessionHandler;
import app.net.loop.ConnectionDependencies;
import app.net.loop.ConnectionHandler;
import app.net.loop.DependencyProvider;
import app.net.loop.LoopMessage;

public final class ConnectionFactory implements ValueProvider<SessionHandler> {

    public final ConnectionDependencies dependencies;

    public ConnectionFactory(ConnectionDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Called once per verified connection, so each gets a fresh ConnectionHandler and message
     * stream; only the dependencies object is shared between them.
     */
    @Override
    public SessionHandler get() {
        ConnectionDependencies dependencies = this.dependencies;
        j.b.o_2<LoopMessage> messages = j.b.o_2.m();
        return new ConnectionHandler(dependencies.context, dependencies.settings, messages,
                new DependencyProvider(dependencies), dependencies.logger);
    }
}
