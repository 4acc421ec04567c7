package app.proto.msg;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * Asks the other side for a PongMessage; time is the sender's clock when it was sent.
 */
public class PingMessage extends Message {
    public long time;

    public PingMessage() {
    }

    public PingMessage(long time) {
        this.time = time;
    }

    @Override
    public int getId() {
        return 6;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeLong(time);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        time = input.readLong();
    }
}
