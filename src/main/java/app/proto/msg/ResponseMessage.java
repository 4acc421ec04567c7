/*
 * Protocol message with id 4 that pairs a request id with one nested answer message.
 */
package app.proto.msg;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * The answer to the request that was sent in the envelope with the id requestId.
 */
public class ResponseMessage extends Message {
    public long requestId;
    public Message message;

    public ResponseMessage() {
    }

    public ResponseMessage(long requestId, Message message) {
        this.requestId = requestId;
        this.message = message;
    }

    @Override
    public int getId() {
        return 4;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeLong(requestId);
        // Nested with its own id so the reader builds the right class; null is allowed and reads
        // back as null.
        output.writeMessage(message);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        requestId = input.readLong();
        message = input.readMessage();
    }
}
