package app.connection;

/**
 * The client's side of the connection manager: what its posted actions report to.
 */
public interface ClientCallbacks {
}
