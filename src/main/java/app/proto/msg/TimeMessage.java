/*
 * Protocol message with id 3 that holds a single nullable time field.
 */
package app.proto.msg;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * The server's clock, in milliseconds.
 */
public class TimeMessage extends Message {
    public Long time;

    public TimeMessage() {
    }

    public TimeMessage(long time) {
        this.time = time;
    }

    @Override
    public int getId() {
        return 3;
    }

    @Override
    public boolean isInitialized() {
        // Sending while time is still null throws EncodingException; the long constructor always
        // sets it, the empty one leaves it null.
        return time != null;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeNullableLong(time);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        time = input.readNullableLong();
    }
}
