package app.messages;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * Sends a document: the text of a text document or the photo (JPEG) of an image document, by its
 * index.
 */
public class DocumentRequest extends Message {
    public int index;
    public String text;
    public byte[] photo;

    public DocumentRequest() {
    }

    public DocumentRequest(int index, String text, byte[] photo) {
        this.index = index;
        this.text = text;
        this.photo = photo;
    }

    @Override
    public int getId() {
        return 964;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeInt(index);
        output.writeString(text);
        output.writeBytes(photo);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        index = input.readInt();
        text = input.readString();
        photo = input.readBytes();
    }
}
