/*
 * Wraps a server entity's numeric id with equality, ordering and hashing based on the value, so
 * ids work as map keys and sort keys. The static write and read pass null through as a nullable
 * long, so a missing id round-trips as null.
 */
package app.core.protocol.model;

import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * The id of an entity of the server.
 */
public final class EntityId implements Comparable<EntityId> {
    public final long value;

    public EntityId(long value) {
        this.value = value;
    }

    public static void write(MessageOutput output, EntityId id) throws IOException {
        output.writeNullableLong(id == null ? null : id.value);
    }

    public static EntityId read(MessageInput input) throws IOException {
        Long value = input.readNullableLong();
        return value == null ? null : new EntityId(value);
    }

    @Override
    public int compareTo(EntityId other) {
        return Long.compare(value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EntityId && ((EntityId) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        // For a value of 42 this prints as #42.
        return "#" + value;
    }
}
