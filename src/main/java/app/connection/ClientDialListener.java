/*
 * Links a connection manager's scheduled dials back to the owning client.
 */
package app.connection;

public final class ClientDialListener implements ConnectionManager.DialListener {

    public final ConnectionClient client;

    public ClientDialListener(ConnectionClient client) {
        this.client = client;
    }
}
