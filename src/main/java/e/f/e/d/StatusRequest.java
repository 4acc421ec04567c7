package e.f.e.d;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import e.f.a.k.j.EntityRef;
import e.f.e.i.CancelReason;
import e.f.e.i.OrderStatus;

import java.io.IOException;

/**
 * Asks the server to move the order (ref) from its status (from) to another (to), for a reason when
 * it cancels; takesFee tells that the driver takes the cancellation fee.
 */
public class StatusRequest extends Message {
    public EntityRef ref;
    public OrderStatus from;
    public OrderStatus to;
    public CancelReason reason;
    public boolean takesFee;

    public StatusRequest() {
    }

    public StatusRequest(OrderStatus status) {
        this(status, null);
    }

    public StatusRequest(OrderStatus status, CancelReason reason) {
        this.to = status;
        this.reason = reason;
    }

    @Override
    public int getId() {
        return 981;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeLong(ref.id);
        output.writeEnum(from);
        output.writeEnum(to);
        output.writeEnum(reason);
        output.writeBoolean(takesFee);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        ref = new EntityRef(input.readLong());
        from = input.readEnum(OrderStatus.class);
        to = input.readEnum(OrderStatus.class);
        reason = input.readEnum(CancelReason.class);
        takesFee = input.readBoolean();
    }
}
