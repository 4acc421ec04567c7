/*
 * A Mapper from A to B that declares no members of its own.
 */
package app.taxi.core.function;

import app.client.common.function.Mapper;

public interface Getter<A, B> extends Mapper<A, B> {
}
