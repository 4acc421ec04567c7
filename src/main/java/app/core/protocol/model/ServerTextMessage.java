/*
 * A single text from the server, carried as message 128 with the string as its only field.
 */
package app.core.protocol.model;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * A text from the server for the driver.
 */
public class ServerTextMessage extends Message {
    public String text;

    public ServerTextMessage() {
    }

    public ServerTextMessage(String text) {
        this.text = text;
    }

    @Override
    public int getId() {
        return 128;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        // readFields reads the one string back, so the two methods must stay in step.
        output.writeString(text);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        text = input.readString();
    }
}
