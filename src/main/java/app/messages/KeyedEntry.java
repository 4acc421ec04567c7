/*
 * Base for messages whose body is a single EntityId key, written and read through EntityId's
 * static helpers; each subclass supplies getId.
 */
package app.messages;

import app.core.protocol.model.EntityId;
import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * An entry that sorts by its key.
 */
public abstract class KeyedEntry extends Message {
    public EntityId key;

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        EntityId.write(output, key);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        key = EntityId.read(input);
    }
}
