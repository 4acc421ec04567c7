package app.messages;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * The driver's order is finished: the amount to pay, as the server writes it.
 */
public class OrderFinishedMessage extends Message {
    public String amount;

    public OrderFinishedMessage() {
    }

    public OrderFinishedMessage(String amount) {
        this.amount = amount;
    }

    @Override
    public int getId() {
        return 503;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeString(amount);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        amount = input.readString();
    }
}
