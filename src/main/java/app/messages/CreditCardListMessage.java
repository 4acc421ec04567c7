/*
 * Message 254, which carries a list of cards written as nested messages. CardListResponse extends
 * it, keeps these fields and uses id 253 instead.
 */
package app.messages;

import app.core.protocol.model.CreditCardInfo;
import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;
import java.util.List;

/**
 * Cards that are new or changed.
 */
public class CreditCardListMessage extends Message {
    public List<CreditCardInfo> cards;

    public CreditCardListMessage() {
    }

    /**
     * The list is stored as given, not copied, so any later change to it shows in what is written.
     */
    public CreditCardListMessage(List<CreditCardInfo> cards) {
        this.cards = cards;
    }

    @Override
    public int getId() {
        return 254;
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
