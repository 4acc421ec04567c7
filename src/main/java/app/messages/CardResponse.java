package app.messages;

import app.core.protocol.model.CreditCardInfo;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * The answer to a CardRequest: the card, or none; a card that the server refused to add has no
 * card and the server's reason as error.
 */
public class CardResponse extends CardInfoMessage {
    public String error;

    public CardResponse() {
    }

    public CardResponse(CreditCardInfo card) {
        this.card = card;
    }

    @Override
    public int getId() {
        return 911;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        super.writeFields(output);
        output.writeString(error);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        super.readFields(input);
        error = input.readString();
    }
}
