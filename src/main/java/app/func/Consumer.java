/*
 * A one-method callback that takes a value and returns nothing.
 */
package app.func;

public interface Consumer<T> {
    void accept(T value);
}
