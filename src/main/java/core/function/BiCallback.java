/*
 * A callback receiving two values of the given types together.
 */
package core.function;

public interface BiCallback<A, B> {
    void onEvent(A first, B second);
}
