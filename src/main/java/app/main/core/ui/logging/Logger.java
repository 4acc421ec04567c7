package app.main.core.ui.logging;

/**
 * Where a log listener writes each line and reports each error.
 */
public interface Logger {
    void report(String component, String message, String description, Throwable error);

    void write(String line);
}
