package e.f.a.o;

import app.core.util.Clock;

/**
 * A clock; a() is the time now in milliseconds.
 */
public interface r extends Clock {
    default long a() {
        return now();
    }
}
