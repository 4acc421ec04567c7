/*
 * Empty marker type for the connection service the manager receives.
 */
package app.connection;

public interface ConnectionService {
}
