package app.ui.flow;

/**
 * Turns a value that a page shows into what its text shows.
 */
public interface ValueConverter {
    Object convert(Object value);
}
