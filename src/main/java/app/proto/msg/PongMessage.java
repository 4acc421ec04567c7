/*
 * Protocol message with id 7 that carries the echoed ping time and a nullable server time.
 */
package app.proto.msg;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * The answer to a PingMessage: the ping's time, and the answering side's clock when the ping
 * arrived.
 */
public class PongMessage extends Message {
    public long pingTime;
    public Long serverTime;

    public PongMessage() {
    }

    public PongMessage(long pingTime, Long serverTime) {
        this.pingTime = pingTime;
        this.serverTime = serverTime;
    }

    @Override
    public int getId() {
        return 7;
    }

    @Override
    public boolean isInitialized() {
        // A pong without serverTime cannot be sent: writeTo throws EncodingException, even though
        // the wire format could carry the null.
        return serverTime != null;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeLong(pingTime);
        // Written after pingTime, and readFields must read in the same order.
        output.writeNullableLong(serverTime);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        pingTime = input.readLong();
        serverTime = input.readNullableLong();
    }
}
