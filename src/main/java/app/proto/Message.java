package app.proto;

import app.proto.format.MessageFormatter;
import app.text.LogWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * A message of the server protocol. On the wire a message is its id, then its fields in the order
 * that writeFields writes them.
 */
public abstract class Message {

    public abstract int getId();

    public abstract void writeFields(MessageOutput output) throws IOException;

    public abstract void readFields(MessageInput input) throws IOException;

    /**
     * False while a field that the message needs is missing; such a message is not sent.
     */
    public boolean isInitialized() {
        return true;
    }

    /**
     * @param withId   writes the id first, as a message that is read back with readMessage needs
     * @param context  not used by this encoding
     */
    public void writeTo(MessageOutput output, boolean withId, Object context) throws EncodingException, IOException {
        if (!isInitialized()) {
            throw new EncodingException("Message is not initialized: " + this);
        }
        if (withId) {
            output.writeInt(getId());
        }
        writeFields(output);
    }

    public void describeTo(LogWriter writer, MessageFormatter formatter) {
        formatter.format(this, writer);
    }

    /**
     * The class name and the public instance fields, e.g. "PingMessage{time=1000}".
     */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(getClass().getSimpleName()).append('{');
        String separator = "";
        for (Field field : getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                try {
                    text.append(separator).append(field.getName()).append('=').append(field.get(this));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                separator = ", ";
            }
        }
        return text.append('}').toString();
    }
}
