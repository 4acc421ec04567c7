package e.f.e.i;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import e.f.a.k.j.Money;

import java.io.IOException;

/**
 * The server's answer to a request about an order: whether it was done; if not, why (code) and the fee
 * that it asks for.
 */
public class OrderAnswer extends Message {
    /**
     * The cancellation is done only when the driver takes the fee.
     */
    public static final int FEE = 1;

    public boolean done;
    public int code;
    public Money fee;

    public OrderAnswer() {
    }

    public OrderAnswer(boolean done, int code, Money fee) {
        this.done = done;
        this.code = code;
        this.fee = fee;
    }

    @Override
    public int getId() {
        return 982;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeBoolean(done);
        output.writeInt(code);
        output.writeMessage(fee);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        done = input.readBoolean();
        code = input.readInt();
        fee = input.readMessage();
    }
}
