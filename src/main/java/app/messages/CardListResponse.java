package app.messages;

import app.core.protocol.model.CreditCardInfo;
import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;
import java.util.List;

/**
 * The answer to a CardListRequest: all cards.
 */
public class CardListResponse extends Message {
    public List<CreditCardInfo> cards;

    public CardListResponse() {
    }

    public CardListResponse(List<CreditCardInfo> cards) {
        this.cards = cards;
    }

    @Override
    public int getId() {
        return 253;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeMessages(cards);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        cards = input.readMessages();
    }
}
