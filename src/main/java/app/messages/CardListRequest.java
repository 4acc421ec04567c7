/*
 * Message 252, which asks for cards and carries three ids. The one-argument constructor sets only
 * authCode and leaves tradeCode and bankCode null until they are assigned.
 */
package app.messages;

import app.core.protocol.model.EntityId;
import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * Asks for the list of cards.
 */
public class CardListRequest extends Message {
    public EntityId authCode;
    public EntityId tradeCode;
    public EntityId bankCode;

    public CardListRequest() {
    }

    public CardListRequest(EntityId authCode) {
        this.authCode = authCode;
    }

    @Override
    public int getId() {
        return 252;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        // The three ids go out in a fixed order, auth then trade then bank, and readFields reads
        // them back in that same order, so the two methods must change together.
        EntityId.write(output, authCode);
        EntityId.write(output, tradeCode);
        EntityId.write(output, bankCode);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        authCode = EntityId.read(input);
        tradeCode = EntityId.read(input);
        bankCode = EntityId.read(input);
    }
}
