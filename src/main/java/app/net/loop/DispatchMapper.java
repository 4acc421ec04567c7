/*
 * Turns each timed message into a deferred MessageDispatchTask for the handler, carrying the
 * message, its connection and its timestamp. Because the task is deferred, nothing runs until the
 * returned Completable is subscribed.
 */
package app.net.loop;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class DispatchMapper implements Function<ConnectionHandler.TimedMessage, Completable> {
    public final ConnectionHandler handler;

    public DispatchMapper(ConnectionHandler handler) {
        this.handler = handler;
    }

    @Override
    public Completable apply(ConnectionHandler.TimedMessage message) {
        return Completable.defer(new MessageDispatchTask(handler, message.message, message.connection, message.timestamp));
    }
}
