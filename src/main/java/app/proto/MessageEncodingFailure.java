package app.proto;

/**
 * Thrown when a message that is being sent cannot be encoded.
 */
public class MessageEncodingFailure extends RuntimeException {
    public final Message protocolMessage;

    public MessageEncodingFailure(Message message, EncodingException cause) {
        super("Cannot encode " + message, cause);
        this.protocolMessage = message;
    }
}
