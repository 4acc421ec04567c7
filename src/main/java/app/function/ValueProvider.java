/*
 * A one-method source that returns a T on each get.
 */
package app.function;

public interface ValueProvider<T> {
    T get();
}
