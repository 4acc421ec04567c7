package app.net.loop;

import app.func.Mapper;
import app.proto.Message;

/**
 * Hands a received message to the loop context.
 */
public final class MessageOperation implements Mapper {
    public final Message message;

    public MessageOperation(Message message) {
        this.message = message;
    }

    @Override
    public Object map(Object context) {
        return ((LoopContext) context).handleMessage(message);
    }
}
