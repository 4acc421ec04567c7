/*
 * A one-method function that turns a value of A into B.
 */
package app.func;

public interface Mapper<A, B> {
    B map(A value);
}
