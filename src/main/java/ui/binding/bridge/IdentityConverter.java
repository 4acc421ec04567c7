/*
 * Stateless mapper shared through INSTANCE that performs no cast, so any value, null included, is
 * returned as is.
 */
package ui.binding.bridge;

import app.client.common.function.Mapper;

/** Returns its input unchanged. */
public final class IdentityConverter implements Mapper {
    public static final IdentityConverter INSTANCE = new IdentityConverter();

    @Override
    public final Object map(Object value) {
        return value;
    }
}
