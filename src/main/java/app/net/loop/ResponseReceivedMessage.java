/*
 * Supplies the log text for a response message handed to the loop, built only when get is called.
 */
package app.net.loop;

import app.function.ValueProvider;
import app.proto.Message;

public final class ResponseReceivedMessage implements ValueProvider {
    public final Message message;

    public ResponseReceivedMessage(Message message) {
        this.message = message;
    }

    @Override
    public final Object get() {
        return "onResponseReceivedCRx: " + this.message;
    }
}
