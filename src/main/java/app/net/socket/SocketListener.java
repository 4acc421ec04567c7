package app.net.socket;

import app.net.Connection;

/**
 * Hears of the first data that a connection receives, which shows the server is there.
 */
public interface SocketListener {
    void onVerified(Connection connection);
}
