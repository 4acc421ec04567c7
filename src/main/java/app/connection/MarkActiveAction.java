package app.connection;

public final class MarkActiveAction implements Runnable {

    public final ClientCallbacks owner;

    public MarkActiveAction(ClientCallbacks owner) {
        this.owner = owner;
    }

    /**
     * Posted once a connection is verified; also clears the connectFailed flag set after a failed
     * dial.
     */
    @Override
    public void run() {
        ConnectionClient client = ((ConnectionClient.Callbacks) owner).getClient();
        client.connected = true;
        client.connectFailed = false;
        for (ConnectionListener listener : client.listeners) {
            listener.onConnected();
        }
    }
}
