package e.f.e.i;

import app.core.protocol.model.RoutePoint;
import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import e.f.a.k.j.v5;

import java.io.IOException;

/**
 * Tells the server that the driver reached the order's point with the index, at the place e if known.
 */
public class ma extends Message {
    public v5 a;
    public int index;
    public RoutePoint e;

    public ma() {
    }

    public ma(v5 order, Integer index) {
        this.a = order;
        this.index = index;
    }

    @Override
    public int getId() {
        return 983;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeLong(a.a);
        output.writeInt(index);
        output.writeMessage(e);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        a = new v5(input.readLong());
        index = input.readInt();
        e = input.readMessage();
    }
}
