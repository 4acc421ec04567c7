package app.connection;

public final class MarkConnectFailedAction implements Runnable {

    public final ClientCallbacks owner;

    public MarkConnectFailedAction(ClientCallbacks owner) {
        this.owner = owner;
    }

    /**
     * Posted when the last connection closes without ever being verified: sets connectFailed, then
     * reports the failed connect to listeners.
     */
    @Override
    public void run() {
        ConnectionClient client = ((ConnectionClient.Callbacks) owner).getClient();
        client.connectFailed = true;
        client.dependencies.handleConnectFailure();
        for (ConnectionListener listener : client.listeners) {
            listener.onConnectionFailed();
        }
    }
}
