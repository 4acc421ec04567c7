/*
 * Message 966 for one document entry, with five fields: the title, the type, whether it is
 * required, its text and whether it was sent.
 */
package app.messages;

import app.model.document.DocumentItemType;
import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * One of the driver's documents: whether it is a photo or a text, whether it is required, its
 * text, and whether its photo was sent.
 */
public class DocumentEntry extends Message {
    public String title;
    public DocumentItemType type;
    public boolean required;
    public String text;
    public boolean sent;

    public DocumentEntry() {
    }

    public DocumentEntry(String title, DocumentItemType type, boolean required, String text, boolean sent) {
        this.title = title;
        this.type = type;
        this.required = required;
        this.text = text;
        this.sent = sent;
    }

    @Override
    public int getId() {
        return 966;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        // Fields go out as title, type, required, text, sent. readFields mirrors this order
        // exactly, so adding a field means adding it at the same place in both methods.
        output.writeString(title);
        output.writeEnum(type);
        output.writeBoolean(required);
        output.writeString(text);
        output.writeBoolean(sent);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        title = input.readString();
        // The type is rebuilt from the DocumentItemType class, so both ends need the same set of
        // constants.
        type = input.readEnum(DocumentItemType.class);
        required = input.readBoolean();
        text = input.readString();
        sent = input.readBoolean();
    }
}
