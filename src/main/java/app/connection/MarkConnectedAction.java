package app.connection;

public final class MarkConnectedAction implements Runnable {

    public final ClientCallbacks owner;

    public MarkConnectedAction(ClientCallbacks owner) {
        this.owner = owner;
    }

    /**
     * Posted when the last connection closes without ever being verified: sets stopping, then
     * reports the failed connect to listeners.
     */
    @Override
    public void run() {
        ConnectionClient client = ((ConnectionClient.EmptyCallbacks) owner).getClient();
        client.stopping = true;
        client.dependencies.handleConnectFailure();
        for (ConnectionListener listener : client.listeners) {
            listener.onConnectionFailed();
        }
    }
}
