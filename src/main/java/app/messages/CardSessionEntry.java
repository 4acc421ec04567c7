/*
 * Message 919 for one payment in a card session. It holds the key from KeyedEntry, followed by the
 * amount and the created and updated times as longs.
 */
package app.messages;

import app.core.protocol.model.EntityId;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * One payment of a card session; key is its id.
 */
public class CardSessionEntry extends KeyedEntry {
    public long amount;
    public long createdTime;
    public long updatedTime;

    public CardSessionEntry() {
    }

    public CardSessionEntry(EntityId key, long amount, long createdTime, long updatedTime) {
        this.key = key;
        this.amount = amount;
        this.createdTime = createdTime;
        this.updatedTime = updatedTime;
    }

    @Override
    public int getId() {
        return 919;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        // The parent writes the key first, and readFields also calls its parent first, so the key
        // leads the fields in both directions.
        super.writeFields(output);
        // Three longs follow in the order amount, createdTime, updatedTime, and readFields reads
        // them in the same order.
        output.writeLong(amount);
        output.writeLong(createdTime);
        output.writeLong(updatedTime);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        super.readFields(input);
        amount = input.readLong();
        createdTime = input.readLong();
        updatedTime = input.readLong();
    }
}
