/*
 * Performs an action with a value of type V, returning nothing.
 */
package app.core.main.function;

public interface Action<V> {
    void perform(V value);
}
