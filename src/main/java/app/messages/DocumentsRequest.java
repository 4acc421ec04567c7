/*
 * Message 963 with no fields. Both writeFields and readFields do nothing, so the id alone makes up
 * the request.
 */
package app.messages;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * Asks for the driver's documents.
 */
public class DocumentsRequest extends Message {
    /**
     * There is only an empty constructor, since the message holds no state.
     */
    public DocumentsRequest() {
    }

    @Override
    public int getId() {
        return 963;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
    }
}
