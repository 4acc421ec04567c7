/*
 * Converts one value of type A into one of type B.
 */
package app.client.common.function;

public interface Mapper<A, B> {
    B map(A value);
}
