/*
 * Message 918, which groups a session id with its payment entries; each entry is written as a
 * nested CardSessionEntry message.
 */
package app.messages;

import app.core.protocol.model.EntityId;
import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;
import java.util.List;

/**
 * The payments of a card session.
 */
public class CardSessionMessage extends Message {
    public EntityId sessionId;
    public List<CardSessionEntry> entries;

    /**
     * Leaves both fields null until readFields fills them.
     */
    public CardSessionMessage() {
    }

    public CardSessionMessage(EntityId sessionId, List<CardSessionEntry> entries) {
        this.sessionId = sessionId;
        this.entries = entries;
    }

    @Override
    public int getId() {
        return 918;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        EntityId.write(output, sessionId);
        // The list goes out after the id, and readFields reads the id first and then the list.
        output.writeMessages(entries);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        sessionId = EntityId.read(input);
        entries = input.readMessages();
    }
}
