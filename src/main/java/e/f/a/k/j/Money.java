/*
 * Holds an amount and its currency as a protocol message that writes and reads its own fields, so
 * it can be sent inside other messages, as the order's fee is.
 */
package e.f.a.k.j;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * An amount of money, such as a cancellation fee.
 */
public class Money extends Message {
    public double amount;
    public String currency;

    public Money() {
    }

    public Money(double amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }

    @Override
    public int getId() {
        return 984;
    }

    /**
     * Amount goes before currency, and readFields reads them back in that order, so both methods
     * must change together.
     */
    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeDouble(amount);
        output.writeString(currency);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        amount = input.readDouble();
        currency = input.readString();
    }
}
