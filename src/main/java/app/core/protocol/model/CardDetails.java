/*
 * Carries a card's number and holder as protocol message 256. writeFields and readFields handle
 * the two strings in the same order, number then holder, so a reader gets back exactly what a
 * writer sent.
 */
package app.core.protocol.model;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * What is printed on a card.
 */
public class CardDetails extends Message {
    public String number;
    public String holder;

    public CardDetails() {
    }

    public CardDetails(String number, String holder) {
        this.number = number;
        this.holder = holder;
    }

    @Override
    public int getId() {
        return 256;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeString(number);
        output.writeString(holder);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        number = input.readString();
        holder = input.readString();
    }
}
