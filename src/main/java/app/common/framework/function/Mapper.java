/*
 * A framework mapper from A to B that adds nothing to the client Mapper.
 */
package app.common.framework.function;

public interface Mapper<A, B> extends app.client.common.function.Mapper<A, B> {
}
