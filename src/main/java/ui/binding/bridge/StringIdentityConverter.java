/*
 * Stateless String mapper shared through INSTANCE; the cast returns the same reference, and null
 * stays null.
 */
package ui.binding.bridge;

import app.client.common.function.Mapper;

/** Passes a string value through unchanged. */
public final class StringIdentityConverter implements Mapper {
    public static final StringIdentityConverter INSTANCE = new StringIdentityConverter();

    @Override
    public final Object map(Object value) {
        return (String) value;
    }
}
