package app.config;

/**
 * How long a connection may stay silent: it is pinged once idleTimeout - idleCheckInterval ms
 * after its last activity, and closed at idleTimeout ms.
 */
public class ConnectionSettings {
    public static final ConnectionSettings DEFAULT = new ConnectionSettings(10_000, 3_000);

    public final long idleTimeout;
    public final long idleCheckInterval;

    public ConnectionSettings(long idleTimeout, long idleCheckInterval) {
        this.idleTimeout = idleTimeout;
        this.idleCheckInterval = idleCheckInterval;
    }
}
