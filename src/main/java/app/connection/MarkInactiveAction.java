package app.connection;

public final class MarkInactiveAction implements Runnable {

    public final ClientCallbacks owner;

    public MarkInactiveAction(ClientCallbacks owner) {
        this.owner = owner;
    }

    /**
     * Posted only when a verified connection is disconnected; the connectFailed flag is left
     * unchanged.
     */
    @Override
    public void run() {
        ConnectionClient client = ((ConnectionClient.Callbacks) owner).getClient();
        client.connected = false;
        for (ConnectionListener listener : client.listeners) {
            listener.onDisconnected();
        }
    }
}
