/*
 * Tells the receiver that an entity is gone by naming its kind and its id, under message id 200.
 * writeFields puts the enum first and the id second, and readFields takes them back in that order,
 * so the two methods must change together.
 */
package app.messages;

import app.core.protocol.model.EntityId;
import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * An entity that the server no longer has.
 */
public class EntityRemovedMessage extends Message {
    public RemovedEntityType type;
    public EntityId entityId;

    /**
     * The no-argument constructor leaves both fields null until readFields fills them.
     */
    public EntityRemovedMessage() {
    }

    public EntityRemovedMessage(RemovedEntityType type, EntityId entityId) {
        this.type = type;
        this.entityId = entityId;
    }

    @Override
    public int getId() {
        return 200;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeEnum(type);
        EntityId.write(output, entityId);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        type = input.readEnum(RemovedEntityType.class);
        entityId = EntityId.read(input);
    }
}
