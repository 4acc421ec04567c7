/*
 * Takes one value and acts on it, returning nothing.
 */
package app.main.core.function;

public interface Updater<T> {
    void update(T value);
}
