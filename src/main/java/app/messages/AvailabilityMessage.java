/*
 * Message 501, which carries a single boolean as its only field.
 */
package app.messages;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * Tells the server whether the driver takes orders.
 */
public class AvailabilityMessage extends Message {
    public boolean available;

    /**
     * Leaves available false until readFields sets it.
     */
    public AvailabilityMessage() {
    }

    public AvailabilityMessage(boolean available) {
        this.available = available;
    }

    @Override
    public int getId() {
        return 501;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        // The single field on the wire; readFields reads back exactly this one boolean.
        output.writeBoolean(available);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        available = input.readBoolean();
    }
}
