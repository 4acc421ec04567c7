package app.net.loop;

import app.func.Mapper;
import app.proto.Message;

/**
 * Hands the answer to a request to the loop context.
 */
public final class ResponseOperation implements Mapper {
    public final Message message;

    public ResponseOperation(Message message) {
        this.message = message;
    }

    @Override
    public Object map(Object context) {
        return ((LoopContext) context).handleResponse(message);
    }
}
