/*
 * Protocol message with id 2 that bundles a list of messages under an envelope id and a reply
 * flag. writeFields and readFields use the same order (long, boolean, message list), and both
 * sides must keep that order.
 */
package app.proto.msg;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;
import java.util.List;

/**
 * Several messages sent as one; replyRequired marks a request that the other side answers.
 */
public class Envelope extends Message {
    public long envelopeId;
    public boolean replyRequired;
    public List<Message> messages;

    /**
     * The factory calls this empty constructor before readFields fills the fields.
     */
    public Envelope() {
    }

    public Envelope(long envelopeId, boolean replyRequired, List<Message> messages) {
        this.envelopeId = envelopeId;
        this.replyRequired = replyRequired;
        this.messages = messages;
    }

    @Override
    public int getId() {
        return 2;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeLong(envelopeId);
        output.writeBoolean(replyRequired);
        // Each inner message is written with its own id, so any registered message can be bundled;
        // a null list goes out as -1.
        output.writeMessages(messages);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        envelopeId = input.readLong();
        replyRequired = input.readBoolean();
        messages = input.readMessages();
    }
}
