/*
 * Stateless mapper shared through INSTANCE; the Destination cast makes a value of another type
 * throw ClassCastException, while null passes through.
 */
package ui.binding.bridge;

import app.client.common.function.Mapper;
import app.client.common.ui.flow.Destination;

/** Passes a destination through unchanged. */
public final class DestinationCaster implements Mapper {
    public static final DestinationCaster INSTANCE = new DestinationCaster();

    @Override
    public final Object map(Object value) {
        return (Destination) value;
    }
}
