/*
 * Decodes protocol messages from a byte stream in the encoding that MessageOutput writes: an int
 * id, then the fields read by the message's own readFields, which calls back into the typed read
 * methods here. readMessage(factory) stores the factory, so nested messages read through
 * readMessage() and readMessages() are built by the same factory.
 */
package app.proto;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads what MessageOutput writes.
 */
public class MessageInput {
    public final DataInputStream in;
    public MessageFactory factory;

    public MessageInput(InputStream in) {
        this.in = new DataInputStream(in);
    }

    public Message readMessage(MessageFactory factory) throws IOException {
        // Stored before readFields runs, so nested readMessage() calls made from inside it can
        // find the factory.
        this.factory = factory;
        int id = in.readInt();
        Message message = factory.createMessage(id);
        if (message == null) {
            // An unknown id aborts the read, because nothing on the wire tells how long its fields
            // are.
            throw new IOException("Unknown message id " + id);
        }
        message.readFields(this);
        return message;
    }

    public int readInt() throws IOException {
        return in.readInt();
    }

    public long readLong() throws IOException {
        return in.readLong();
    }

    public boolean readBoolean() throws IOException {
        return in.readBoolean();
    }

    public double readDouble() throws IOException {
        return in.readDouble();
    }

    public Long readNullableLong() throws IOException {
        // A false presence flag means null, and no long follows it.
        return in.readBoolean() ? in.readLong() : null;
    }

    public String readString() throws IOException {
        return in.readBoolean() ? in.readUTF() : null;
    }

    public byte[] readBytes() throws IOException {
        int size = in.readInt();
        // Any negative count stands for null; a count of 0 gives an empty array.
        if (size < 0) {
            return null;
        }
        byte[] value = new byte[size];
        // readFully blocks until size bytes arrive and throws EOFException if the stream ends
        // first.
        in.readFully(value);
        return value;
    }

    public <E extends Enum<E>> E readEnum(Class<E> type) throws IOException {
        String name = readString();
        // Enum.valueOf throws IllegalArgumentException when the name is not a constant of type.
        return name == null ? null : Enum.valueOf(type, name);
    }

    @SuppressWarnings("unchecked")
    public <M extends Message> M readMessage() throws IOException {
        // Uses the factory stored by the latest readMessage(factory); the cast is unchecked, so a
        // wrong type fails only where the result is used.
        return in.readBoolean() ? (M) readMessage(factory) : null;
    }

    public <M extends Message> List<M> readMessages() throws IOException {
        int size = in.readInt();
        if (size < 0) {
            return null;
        }
        List<M> messages = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // Each element carries its own presence flag, so the list may hold nulls.
            messages.add(readMessage());
        }
        return messages;
    }
}
