/*
 * Holds one connection's loop state and turns incoming messages, responses and text into lazy
 * fromAction Completables. Messages and responses go to the shared manager, and text goes to the
 * given result handler. The connection, round trip and offset fields are volatile so that writes
 * from tasks such as LoopConnectedTask and PongAction are seen across threads.
 */
package app.net.loop;

import app.core.common.log.LogLevel;
import app.net.Connection;
import app.proto.Message;

import io.reactivex.Completable;

/**
 * What the operations of one connection's loop work on.
 */
public class LoopContext {
    public final ConnectionDependencies dependencies;
    public volatile Connection connection;
    public volatile long roundTrip;
    public volatile long serverOffset;

    public LoopContext(ConnectionDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public Completable handleMessage(Message message) {
        return Completable.fromAction(() -> dependencies.manager.handleMessage(message));
    }

    public Completable handleResponse(Message message) {
        return Completable.fromAction(() -> dependencies.manager.handleResponse(message));
    }

    public Completable handleText(String text, TextResultHandler resultHandler) {
        return Completable.fromAction(() -> resultHandler.accept(this, text));
    }

    public Completable onTextReceived() {
        return Completable.complete();
    }

    /**
     * A failed step leaves the connection in an unknown state, so it is closed; the client dials
     * again.
     */
    public Completable onException(Throwable error) {
        return Completable.fromAction(() -> {
            dependencies.logger.log(LogLevel.WARNING, error, "Closing " + connection + " after a failed step.");
            // connection stays null until LoopConnectedTask sets it, so a failure before then is
            // only logged.
            if (connection != null) {
                connection.close();
            }
        });
    }
}
