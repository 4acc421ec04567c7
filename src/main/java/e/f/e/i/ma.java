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
public class ma extends Message {
    public EntityRef a;
    public int index;
    public RoutePoint e;

    public ma() {
    }

    public ma(EntityRef order, Integer index) {
        this.a = order;
        this.index = index;
    }

    @Override
    public int getId() {
        return 983;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeLong(a.id);
        output.writeInt(index);
        output.writeMessage(e);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        a = new EntityRef(input.readLong());
        index = input.readInt();
        e = input.readMessage();
    }
}
