/*
 * Serializes a point-reached message as the order id, the point index and an optional route point,
 * and reads them back in the same order.
 */
package e.f.e.i;

import app.core.protocol.model.RoutePoint;
import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import e.f.a.k.j.EntityRef;

import java.io.IOException;

/**
 * Tells the server that the driver reached the order's point with the index, at the place e if known.
 */
public class PointReachedRequest extends Message {
    public EntityRef order;
    public int index;
    public RoutePoint place;

    public PointReachedRequest() {
    }

    /**
     * index is unboxed, so a null Integer throws NullPointerException.
     */
    public PointReachedRequest(EntityRef order, Integer index) {
        this.order = order;
        this.index = index;
    }

    @Override
    public int getId() {
        return 983;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        // readFields mirrors this order exactly, so a change to one must be made to the other. A
        // null order throws here.
        output.writeLong(order.id);
        output.writeInt(index);
        output.writeMessage(place);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        order = new EntityRef(input.readLong());
        index = input.readInt();
        place = input.readMessage();
    }
}
