/*
 * Shared stateless mapper used by TextBinding; a non-string value throws ClassCastException, while
 * null passes through.
 */
package ui.binding.bridge;

import app.client.common.function.Mapper;

/** Passes a string value through unchanged. */
public final class StringConverter implements Mapper {
    public static final StringConverter INSTANCE = new StringConverter();

    @Override
    public final Object map(Object value) {
        return (String) value;
    }
}
