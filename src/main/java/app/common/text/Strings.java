/*
 * Text check that is true only for a non-null string with at least one character.
 */
package app.common.text;

public final class Strings {
    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}
