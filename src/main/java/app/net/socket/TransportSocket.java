package app.net.socket;

/**
 * The open socket under a connection.
 */
public interface TransportSocket {
}
