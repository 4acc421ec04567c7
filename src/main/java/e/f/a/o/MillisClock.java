package e.f.a.o;

import app.core.util.Clock;

/**
 * A clock; millis() is the time now in milliseconds.
 */
public interface MillisClock extends Clock {
    default long millis() {
        return now();
    }
}
