package e.f.e.i;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import e.f.a.k.j.Money;

import java.io.IOException;

/**
 * The server's answer to a request about an order: b_3 whether it was done; if not, why (c) and the fee
 * that it asks for (d).
 */
public class yc extends Message {
    /**
     * The cancellation is done only when the driver takes the fee.
     */
    public static final int FEE = 1;

    public boolean b_3;
    public int c;
    public Money d;

    public yc() {
    }

    public yc(boolean done, int code, Money fee) {
        this.b_3 = done;
        this.c = code;
        this.d = fee;
    }

    @Override
    public int getId() {
        return 982;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeBoolean(b_3);
        output.writeInt(c);
        output.writeMessage(d);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        b_3 = input.readBoolean();
        c = input.readInt();
        d = input.readMessage();
    }
}
