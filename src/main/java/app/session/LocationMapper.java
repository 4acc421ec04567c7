/*
 * Wraps each Android location fix in a Maybe with one value, keeping only its latitude and
 * longitude. The single shared INSTANCE serves every caller.
 */
package app.session;

import android.location.Location;

import app.core.protocol.model.LocationData;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

/**
 * The tracker's location as the protocol's location data.
 */
public final class LocationMapper implements Function<Location, MaybeSource<LocationData>> {
    public static final LocationMapper INSTANCE = new LocationMapper();

    @Override
    public MaybeSource<LocationData> apply(Location location) {
        // The result is never empty. A null location throws a NullPointerException here instead of
        // giving an empty Maybe.
        return Maybe.just(new LocationData(location.getLatitude(), location.getLongitude()));
    }
}
