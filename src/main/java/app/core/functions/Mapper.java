/*
 * Maps a value of type A to a result of type B.
 */
package app.core.functions;

public interface Mapper<A, B> {
    B map(A value);
}
