/*
 * Looks up location data for a route point and bounds the lookup with a timer on the given
 * scheduler. A null point gives an empty Maybe at once, without calling the tracker. Otherwise the
 * tracker's result goes through LocationMapper. If the timer fires before that result arrives,
 * Maybe.timeout signals a TimeoutException. That error, like any other, is then handed to
 * TimeoutFallback.INSTANCE.
 */
package app.session;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;

import app.core.location.LocationTracker;
import app.core.common.logging.Log;
import app.core.common.logging.LoggerFactory;
import app.core.protocol.model.LocationData;
import app.core.protocol.model.RoutePoint;
import app.core.util.ValueUtils;

import java.util.concurrent.TimeUnit;

public class TimeoutUtils {
    public static final Log LOG = LoggerFactory.getLogger(TimeoutUtils.class);

    // Resolves the location for the point, giving up after five seconds.
    @SuppressWarnings("WeakerAccess")
    public static Maybe<LocationData> withTimeout(RoutePoint point, LocationTracker tracker, Scheduler scheduler) {
        Maybe result;
        if (point == null) {
            result = Maybe.empty();
        } else {
            // The point is wrapped with ValueUtils before the tracker sees it.
            Maybe<LocationData> location = tracker.locate(ValueUtils.wrap(point)).flatMap(LocationMapper.INSTANCE);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            if (unit == null) {
                throw new NullPointerException("unit is null");
            }
            // A null scheduler throws at call time, before anything subscribes.
            if (scheduler == null) {
                throw new NullPointerException("scheduler is null");
            }
            // Math.max keeps the delay non-negative; here it is 5000 milliseconds.
            Maybe timer = Maybe.timer(Math.max(0L, 5000L), unit, scheduler);
            if (timer == null) {
                throw new NullPointerException("timeoutIndicator is null");
            }
            result = location.timeout(timer).onErrorResumeNext(TimeoutFallback.INSTANCE);
        }
        return result;
    }
}
