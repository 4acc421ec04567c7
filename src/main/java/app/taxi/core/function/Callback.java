package app.taxi.core.function;

/**
 * Told of a value, such as a switch's new state or the item that a list shows first.
 */
public interface Callback {
    void invoke(Object value);
}
