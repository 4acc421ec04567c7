/*
 * A receiver of one value, which widgets call with each change.
 */
package app.client.common.function;

public interface Callback<T> {
    void call(T value);
}
