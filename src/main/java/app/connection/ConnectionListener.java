package app.connection;

/**
 * Hears what the communication client does; called on the app's handler.
 */
public interface ConnectionListener {
    void onStarted();

    void onStopped();

    void onDialScheduled(long delayMillis);

    void onConnected();

    void onDisconnected();

    void onConnectionFailed();
}
