package app.route.screen;

import app.common.client.api.RouteSegment;
import app.common.framework.function.ValueSupplier;

/**
 * Returns the formatted detail of a route segment when requested; else null.
 */
public final class DetailSupplier implements ValueSupplier {
    public final RouteController route;
    public final boolean withDetails;
    public final RouteSegment segment;

    public DetailSupplier(RouteController route, boolean withDetails, RouteSegment segment) {
        this.route = route;
        this.withDetails = withDetails;
        this.segment = segment;
    }

    /**
     * Builds and returns the detail of the segment
     *
     * @return The detail of the segment or null
     */
    @Override
    public final Object get() {
        String detail;
        RouteController routeController = route;
        boolean show = withDetails;
        RouteSegment routeSegment = segment;
        // The segment is read only when withDetails is true, and then a null segment throws
        // NullPointerException. When the flag is false, null is returned whatever the segment.
        if (show) {
            detail = routeController.textFormatter().formatDetail(routeController.converter().convert(routeSegment.detail));
        } else {
            detail = null;
        }
        return detail;
    }
}
