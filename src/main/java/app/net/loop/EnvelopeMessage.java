/*
 * Supplies the log text for an envelope message, including its envelope id and whether a reply is
 * required. The string is built only when get is called.
 */
package app.net.loop;

import app.function.ValueProvider;
import app.proto.Message;

public final class EnvelopeMessage implements ValueProvider {
    public final long envelopeId;
    public final Message message;
    public final boolean replyRequired;

    public EnvelopeMessage(Message message, long envelopeId, boolean replyRequired) {
        this.message = message;
        this.envelopeId = envelopeId;
        this.replyRequired = replyRequired;
    }

    @Override
    public final Object get() {
        return "Envelope message: " + this.message + " envelopeId=" + this.envelopeId
                + " replyRequired=" + this.replyRequired;
    }
}
