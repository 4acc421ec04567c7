/*
 * Maps one value of type T to a result R.
 */
package core.function;

public interface Function<T, R> {
    R apply(T value);
}
