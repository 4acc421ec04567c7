/*
 * Takes a value of type T and acts on it, returning nothing.
 */
package app.core.function;

public interface Consumer<T> {
    void accept(T value);
}
