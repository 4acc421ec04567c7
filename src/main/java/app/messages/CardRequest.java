/*
 * Message 910, which asks for a card by id for a given route status and can also carry a location
 * and three strings. The two-argument constructor leaves location, extraData, auxiliary and note
 * null until they are set.
 */
package app.messages;

import app.common.client.api.RouteStatus;
import app.core.protocol.model.EntityId;
import app.core.protocol.model.LocationData;
import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * Asks for a card, for a route in the given status.
 */
public class CardRequest extends Message {
    public EntityId cardId;
    public RouteStatus routeStatus;
    public LocationData location;
    public String extraData;
    public String auxiliary;
    public String note;

    public CardRequest() {
    }

    public CardRequest(EntityId cardId, RouteStatus routeStatus) {
        this.cardId = cardId;
        this.routeStatus = routeStatus;
    }

    @Override
    public int getId() {
        return 910;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        // On the wire the order is id, status, location, then extraData, auxiliary and note.
        // readFields reads them back in exactly this order, so a new field must go at the same
        // place in both methods.
        EntityId.write(output, cardId);
        output.writeEnum(routeStatus);
        output.writeMessage(location);
        output.writeString(extraData);
        output.writeString(auxiliary);
        output.writeString(note);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        cardId = EntityId.read(input);
        // The enum is rebuilt from the RouteStatus class, so both ends need the same set of
        // constants.
        routeStatus = input.readEnum(RouteStatus.class);
        location = input.readMessage();
        extraData = input.readString();
        auxiliary = input.readString();
        note = input.readString();
    }
}
