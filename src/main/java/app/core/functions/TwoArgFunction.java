/*
 * Computes a result of type R from two arguments of types A and B.
 */
package app.core.functions;

public interface TwoArgFunction<A, B, R> {
    R apply(A first, B second);
}
