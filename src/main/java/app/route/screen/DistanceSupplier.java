package app.route.screen;

import app.common.client.api.RouteSegment;
import app.common.framework.function.ValueSupplier;
import app.ui.flow.RouteContext;

/**
 * Returns the converted distance of a segment when a segment is given; else null.
 */
public final class DistanceSupplier implements ValueSupplier {
    public final RouteController route;
    public final RouteSegment segment;

    public DistanceSupplier(RouteController route, RouteSegment segment) {
        this.route = route;
        this.segment = segment;
    }

    /**
     * Builds and returns the distance of the segment.
     *
     * @return The distance or null
     */
    @Override
    public final Object get() {
        Object distance;
        // RouteController is assignable to RouteContext, and only its converter is used here.
        RouteContext routeContext = route;
        RouteSegment routeSegment = segment;
        // The converted value is returned without text formatting, and null is returned when no
        // segment is given.
        if (routeSegment != null) {
            distance = routeContext.converter().convert(routeSegment.distance);
        } else {
            distance = null;
        }
        return distance;
    }
}
