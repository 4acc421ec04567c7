package app.net.loop;

import app.function.ValueProvider;
import app.proto.Message;

/**
 * The log text is built only when get is called.
 */
public final class MessageReceivedMessage implements ValueProvider {
    public final Message message;

    public MessageReceivedMessage(Message message) {
        this.message = message;
    }

    @Override
    public Object get() {
        return "onMessageReceivedCRx: " + this.message;
    }
}
