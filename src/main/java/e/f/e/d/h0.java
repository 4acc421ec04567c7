package e.f.e.d;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import e.f.a.k.j.EntityRef;
import e.f.e.i.m6;
import e.f.e.i.s9;

import java.io.IOException;

/**
 * Asks the server to move the order (ref) from its status (from) to a, for a reason b when it
 * cancels; c tells that the driver takes the cancellation fee.
 */
public class h0 extends Message {
    public EntityRef ref;
    public s9 from;
    public s9 a;
    public m6 b;
    public boolean c;

    public h0() {
    }

    public h0(s9 status) {
        this(status, null);
    }

    public h0(s9 status, m6 reason) {
        this.a = status;
        this.b = reason;
    }

    @Override
    public int getId() {
        return 981;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeLong(ref.id);
        output.writeEnum(from);
        output.writeEnum(a);
        output.writeEnum(b);
        output.writeBoolean(c);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        ref = new EntityRef(input.readLong());
        from = input.readEnum(s9.class);
        a = input.readEnum(s9.class);
        b = input.readEnum(m6.class);
        c = input.readBoolean();
    }
}
