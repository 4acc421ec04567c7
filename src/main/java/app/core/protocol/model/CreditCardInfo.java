/*
 * Reports one payment card's status and printed details as message 255. The id inherited from
 * IdMessage is written first by the superclass, then the status enum, then the details as a nested
 * CardDetails message. readFields must mirror that order.
 */
package app.core.protocol.model;

import app.messages.IdMessage;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * A payment card of the driver and its status; id is the card's id.
 */
public class CreditCardInfo extends IdMessage {
    public CreditCardStatus status;
    public CardDetails details;

    public CreditCardInfo() {
    }

    public CreditCardInfo(EntityId id, CreditCardStatus status, CardDetails details) {
        this.id = id;
        this.status = status;
        this.details = details;
    }

    @Override
    public int getId() {
        return 255;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        // The parent's fields come first on the wire, so readFields must also call super before
        // its own reads.
        super.writeFields(output);
        output.writeEnum(status);
        output.writeMessage(details);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        super.readFields(input);
        status = input.readEnum(CreditCardStatus.class);
        details = input.readMessage();
    }
}
