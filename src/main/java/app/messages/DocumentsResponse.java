/*
 * Message 965, which carries a list of document entries, each written as a nested DocumentEntry
 * message.
 */
package app.messages;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;
import java.util.List;

/**
 * The driver's documents, in the order the screen lists them.
 */
public class DocumentsResponse extends Message {
    public List<DocumentEntry> documents;

    public DocumentsResponse() {
    }

    /**
     * The given list is stored as it is, without a copy.
     */
    public DocumentsResponse(List<DocumentEntry> documents) {
        this.documents = documents;
    }

    @Override
    public int getId() {
        return 965;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        // The list is the only field, so the body is just this list of nested messages.
        output.writeMessages(documents);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        documents = input.readMessages();
    }
}
