/*
 * Base for messages that carry one card as a nested message. Subclasses give the id and may add
 * their own fields after the card.
 */
package app.messages;

import app.core.protocol.model.CreditCardInfo;
import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * A message that carries one card.
 */
public abstract class CardInfoMessage extends Message {
    public CreditCardInfo card;

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        // CardResponse calls this first, so its card comes before its error string on the wire.
        output.writeMessage(card);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        card = input.readMessage();
    }
}
