/*
 * Decides, by message id, what one received message does, and returns a Completable for any
 * follow-up work. Null and uninitialized messages are logged and dropped. Id 3 feeds pongTimes, id
 * 2 is deferred to EnvelopeTask, id 4 goes to the loop as a response, and id 6 is answered at once
 * with a PongMessage. Id 7 becomes a PongOperation, and any other id runs as a MessageOperation.
 * Cases with no follow-up return a completed Completable.
 */
package app.net.loop;

import io.reactivex.Completable;

import app.net.Connection;
import app.proto.Message;
import app.proto.msg.Envelope;
import app.proto.msg.PingMessage;
import app.proto.msg.PongMessage;
import app.proto.msg.TimeMessage;

import java.util.concurrent.Callable;

public final class MessageDispatchTask implements Callable {
    public final ConnectionHandler handler;
    public final Message message;
    public final Connection connection;
    public final long receivedAt;

    public MessageDispatchTask(ConnectionHandler connectionHandler, Message message, Connection connection,
            long receivedAt) {
        this.handler = connectionHandler;
        this.message = message;
        this.connection = connection;
        this.receivedAt = receivedAt;
    }

    @Override
    public final Object call() {
        ConnectionHandler connectionHandler = this.handler;
        Message message = this.message;
        Connection connection = this.connection;
        long receivedAt = this.receivedAt;
        if (message == null) {
            connectionHandler.logger.warn("A null message is received from connection " + connection);
        } else if (!message.isInitialized()) {
            connectionHandler.logger.warn("Not initialized message received from connection " + connection + ": "
                    + message);
        } else if (message.getId() == 3) {
            connectionHandler.pongTimes.onNext(((TimeMessage) message).time);
        } else if (message.getId() == 2) {
            return Completable.defer(new EnvelopeTask(connectionHandler, (Envelope) message, connection));
        } else {
            if (message.getId() != 4) {
                if (message.getId() == 6) {
                    PingMessage ping = (PingMessage) message;
                    // The reply is sent directly on the attached connection, without going through
                    // the loop.
                    PongMessage pong = new PongMessage(ping.time, Long.valueOf(receivedAt));
                    connectionHandler.connection.get().send(pong);
                } else if (message.getId() != 7) {
                    connectionHandler.loop.execute(new MessageOperation(message), new MessageReceivedMessage(message));
                } else {
                    PongMessage pong = (PongMessage) message;
                    // Example: a ping sent at 1000, a pong received at 1150 and a server time of
                    // 1080 give roundTrip 150 and serverOffset 80.
                    long roundTrip = receivedAt - pong.pingTime;
                    long serverOffset = pong.serverTime - pong.pingTime;
                    // A negative round trip means the receive time is earlier than the send time,
                    // so the sample is logged and dropped.
                    if (roundTrip >= 0) {
                        return connectionHandler.runStep(new PongOperation(roundTrip, serverOffset),
                                PongErrorMessage.INSTANCE);
                    }
                    connectionHandler.logger.info("Received ping is ignored cause it is less 0: ping sent at="
                            + pong.pingTime + ", pong received at=" + receivedAt + ", server time="
                            + pong.serverTime);
                    return Completable.complete();
                }
            } else {
                connectionHandler.loop.execute(new ResponseOperation(message), new ResponseReceivedMessage(message));
            }
        }
        return Completable.complete();
    }
}
