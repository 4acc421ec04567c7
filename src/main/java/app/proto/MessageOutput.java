/*
 * Encodes a message's fields onto a byte stream through DataOutputStream, mirroring MessageInput
 * one read for one write. Each message's writeFields calls these methods in the same order that
 * its readFields reads them back. Nested messages and lists of them go back through
 * Message.writeTo with the id included, so the reader can pick the class.
 */
package app.proto;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Writes message fields in the protocol's encoding: numbers big-endian, strings as UTF, and each
 * nullable value after a presence flag.
 */
public class MessageOutput {
    public final DataOutputStream out;

    public MessageOutput(OutputStream out) {
        this.out = new DataOutputStream(out);
    }

    public void writeInt(int value) throws IOException {
        out.writeInt(value);
    }

    public void writeLong(long value) throws IOException {
        out.writeLong(value);
    }

    public void writeBoolean(boolean value) throws IOException {
        out.writeBoolean(value);
    }

    public void writeDouble(double value) throws IOException {
        out.writeDouble(value);
    }

    public void writeNullableLong(Long value) throws IOException {
        out.writeBoolean(value != null);
        if (value != null) {
            out.writeLong(value);
        }
    }

    public void writeString(String value) throws IOException {
        out.writeBoolean(value != null);
        if (value != null) {
            // writeUTF throws UTFDataFormatException when the encoded string is longer than 65535
            // bytes.
            out.writeUTF(value);
        }
    }

    /**
     * Bytes after their count, or -1 for null.
     */
    public void writeBytes(byte[] value) throws IOException {
        // An empty array writes 0 and no bytes, so it reads back as empty, not as null.
        out.writeInt(value == null ? -1 : value.length);
        if (value != null) {
            out.write(value);
        }
    }

    public void writeEnum(Enum<?> value) throws IOException {
        // Sent by name, so renaming a constant changes the wire form while reordering constants
        // does not.
        writeString(value == null ? null : value.name());
    }

    /**
     * A nested message, with its id, or null.
     */
    public void writeMessage(Message message) throws IOException {
        out.writeBoolean(message != null);
        if (message != null) {
            try {
                // withId is true because MessageInput.readMessage reads the id first to choose the
                // class.
                message.writeTo(this, true, null);
            } catch (EncodingException e) {
                // EncodingException is checked and this method declares only IOException, so an
                // uninitialized nested message comes out as the unchecked MessageEncodingFailure.
                throw new MessageEncodingFailure(message, e);
            }
        }
    }

    public void writeMessages(List<? extends Message> messages) throws IOException {
        // -1 marks a null list; writeMessage writes each null element inside it as a false flag.
        out.writeInt(messages == null ? -1 : messages.size());
        if (messages != null) {
            for (Message message : messages) {
                writeMessage(message);
            }
        }
    }
}
