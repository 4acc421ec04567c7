/*
 * Shared stateless mapper that returns its input as a Destination; null is returned as null, and
 * any other type throws ClassCastException.
 */
package ui.binding.bridge;

import app.client.common.function.Mapper;
import app.client.common.ui.flow.Destination;

/** Passes a destination through unchanged. */
public final class DestinationConverter implements Mapper {
    public static final DestinationConverter INSTANCE = new DestinationConverter();

    @Override
    public final Object map(Object value) {
        return (Destination) value;
    }
}
