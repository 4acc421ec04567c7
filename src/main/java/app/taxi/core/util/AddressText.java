/*
 * Holds two address lines and never changes them. The constructor checks neither value, so either
 * field may be null.
 */
package app.taxi.core.util;

/**
 * An address in two lines.
 */
public class AddressText {
    public final String primary;
    public final String secondary;

    public AddressText(String primary, String secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
