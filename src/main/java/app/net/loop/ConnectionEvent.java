/*
 * Wraps a Connection as a LoopEvent and exposes it through a public field.
 */
package app.net.loop;

import app.net.Connection;

public class ConnectionEvent implements LoopEvent {
    public Connection connection;

    public ConnectionEvent(Connection connection, long time) {
        this.connection = connection;
    }
}
