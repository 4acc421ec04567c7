/*
 * Deferred writer for one entry of an envelope log. It captures everything logTraffic knows about
 * the entry, and when accept is called it forwards to logEnvelopeEntry with the LogWriter it
 * receives. The text is built only at that point.
 */
package app.net.socket;

import app.func.Consumer;
import app.proto.Message;
import app.text.LogWriter;

public final class EnvelopeLogConsumer implements Consumer {
    public final SocketConnection connection;
    public final String direction;
    public final String description;
    public final long envelopeId;
    public final String kind;
    public final Message message;

    public EnvelopeLogConsumer(SocketConnection connection, String direction, String description, long envelopeId,
            String kind, Message message) {
        this.connection = connection;
        this.direction = direction;
        this.description = description;
        this.envelopeId = envelopeId;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void accept(Object writer) {
        this.connection.logEnvelopeEntry(this.direction, this.description, this.envelopeId, this.kind, this.message,
                (LogWriter) writer);
    }
}
