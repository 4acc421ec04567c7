package app.function;

/**
 * Takes a value, such as the view that a page acts on.
 */
public interface ValueConsumer {
    void accept(Object value);
}
