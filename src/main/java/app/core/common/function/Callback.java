package app.core.common.function;

/**
 * Takes a value to act on, such as an analytics event to add its properties to.
 */
public interface Callback<T> {
    void accept(T value);
}
