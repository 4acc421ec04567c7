package app.proto;

/**
 * Makes the empty message for an id, for the decoder to fill.
 */
public interface MessageFactory {
    /**
     * Returns null for an id that the protocol does not know.
     */
    Message createMessage(int id);
}
