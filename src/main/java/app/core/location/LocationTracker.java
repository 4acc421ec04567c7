package app.core.location;

import android.location.Location;

import io.reactivex.Maybe;

/**
 * Finds where the device is, when it is near the given place.
 */
public interface LocationTracker {
    Maybe<Location> locate(Location near);
}
