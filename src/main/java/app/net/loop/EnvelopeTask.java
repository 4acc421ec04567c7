package app.net.loop;

import app.net.Connection;
import app.proto.Message;
import app.proto.msg.Envelope;
import app.util.Lists;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Dispatches the messages of an envelope in order, each as if it came alone. A failed item is
 * handled as an exception under its own log text.
 */
public final class EnvelopeTask implements Callable<Completable> {
    public final ConnectionHandler handler;
    public final Envelope envelope;
    public final Connection connection;

    public EnvelopeTask(ConnectionHandler handler, Envelope envelope, Connection connection) {
        this.handler = handler;
        this.envelope = envelope;
        this.connection = connection;
    }

    @Override
    public Completable call() {
        long receivedAt = System.currentTimeMillis();
        long itemId = envelope.envelopeId;
        List<Completable> items = new ArrayList<>();
        for (Message message : Lists.orEmpty(envelope.messages)) {
            items.add(Completable.defer(new MessageDispatchTask(handler, message, connection, receivedAt))
                    .onErrorResumeNext(new StepErrorHandler(handler,
                            new EnvelopeMessage(message, itemId++, envelope.replyRequired))));
        }
        return Completable.concat(items);
    }
}
