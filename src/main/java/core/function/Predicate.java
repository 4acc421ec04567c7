/*
 * Answers true or false for one value of type T.
 */
package core.function;

public interface Predicate<T> {
    boolean test(T value);
}
