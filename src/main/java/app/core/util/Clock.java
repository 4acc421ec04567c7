package app.core.util;

public interface Clock {
    /**
     * The time in milliseconds since the epoch.
     */
    long now();
}
