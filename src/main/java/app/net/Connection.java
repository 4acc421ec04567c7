package app.net;

import app.function.ValueProvider;
import app.proto.Message;

import io.reactivex.Completable;

/**
 * A connection to the server that carries messages.
 */
public interface Connection {
    boolean send(Message message);

    /**
     * Attaches the handler of received messages; returns the completion of the one it replaces.
     */
    ValueProvider<Completable> setHandler(MessageHandler handler);

    void close();
}
