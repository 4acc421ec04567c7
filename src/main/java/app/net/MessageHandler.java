package app.net;

import app.proto.Message;

import io.reactivex.Completable;

/**
 * Handles what one connection receives, while it is attached to it.
 */
public interface MessageHandler {
    void onConnected(Connection connection);

    void onDisconnected(Connection connection);

    void onMessage(Connection connection, Message message);

    void onText(Connection connection, String text);

    /**
     * True while the handler wants the connection to count as busy.
     */
    boolean isReadRequired();

    /**
     * Completes when the handler has finished its work.
     */
    Completable getCompletion();
}
