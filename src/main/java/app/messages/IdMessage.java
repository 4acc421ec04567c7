/*
 * Base for messages whose whole body is one entity id: both methods go through EntityId's static
 * helpers, and each subclass supplies getId.
 */
package app.messages;

import app.core.protocol.model.EntityId;
import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * A message about the entity with this id.
 */
public abstract class IdMessage extends Message {
    public EntityId id;

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        EntityId.write(output, id);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        id = EntityId.read(input);
    }
}
