/*
 * Takes a value of type T and returns nothing.
 */
package app.core.functions;

public interface Sink<T> {
    void accept(T value);
}
