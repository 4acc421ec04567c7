/*
 * Pairs a card's id with a new route point as message 31. The id goes through EntityId.write,
 * which lets it be null, and the point goes as a nested message. readFields reads them back in
 * that same order.
 */
package app.core.protocol.model;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * A new point for a card.
 */
public class CardUpdateMessage extends Message {
    public EntityId cardId;
    public RoutePoint point;

    public CardUpdateMessage() {
    }

    public CardUpdateMessage(EntityId cardId, RoutePoint point) {
        this.cardId = cardId;
        this.point = point;
    }

    @Override
    public int getId() {
        return 31;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        EntityId.write(output, cardId);
        output.writeMessage(point);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        cardId = EntityId.read(input);
        point = input.readMessage();
    }
}
