package app.session;

import app.core.location.LocationTracker;
import app.core.logging.Log;
import app.core.logging.LoggerFactory;
import app.core.protocol.model.LocationData;
import app.core.protocol.model.RoutePoint;
import app.core.util.ValueUtils;

import j.b.d0.a;

import java.util.concurrent.TimeUnit;

public class TimeoutUtils {
    public static final Log LOG = LoggerFactory.getLogger(TimeoutUtils.class);

    // Resolves the location for the point, giving up after five seconds.
    @SuppressWarnings("WeakerAccess")
    public static j.b.i_2<LocationData> withTimeout(RoutePoint point, LocationTracker tracker, j.b.r scheduler) {
        j.b.i_2 result;
        // A null point gives an empty result without asking the tracker.
        if (point == null) {
            result = j.b.i_2.o();
        } else {
            j.b.i_2<LocationData> location = tracker.locate(ValueUtils.wrap(point)).k(LocationMapper.INSTANCE);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            if (unit == null) {
                throw new NullPointerException("unit is null");
            }
            // The scheduler runs the timeout timer, so it must be non-null.
            if (scheduler == null) {
                throw new NullPointerException("scheduler is null");
            }
            // The delay is 5000 ms; Math.max keeps it from going below zero.
            j.b.i_2 timer = a.i(new j.b.b0.e.c.a0(Math.max(0L, 5000L), unit, scheduler));
            if (timer == null) {
                throw new NullPointerException("timeoutIndicator is null");
            }
            // The location lookup is paired with the timer, and TimeoutFallback handles the result
            // when the timer fires first.
            result = a.i(new j.b.b0.e.c.z<>(location, timer, null)).v(TimeoutFallback.INSTANCE);
        }
        return result;
    }
}
