package app.route.screen;

import app.common.client.api.RouteSegment;
import app.common.client.api.RouteStatus;
import app.support.RouteStatusUtil;
import app.common.framework.function.ValueSupplier;

/**
 * Returns the subtitle of the route segment when the route is not completed and a segment is given; else null.
 */
public final class SubtitleSupplier implements ValueSupplier {

    /**
     * The route
     */
    public final RouteController route;

    /**
     * The status of the route
     */
    public final RouteStatus status;

    /**
     * The current segment
     */
    public final RouteSegment segment;

    public SubtitleSupplier(RouteController route, RouteStatus status, RouteSegment segment) {
        this.route = route;
        this.status = status;
        this.segment = segment;
    }

    /**
     * Builds and returns the subtitle for the segment
     *
     * @return The subtitle for the segment or null
     */
    @Override
    public final Object get() {
        String subtitle;
        RouteController routeController = route;
        RouteStatus routeStatus = status;
        RouteSegment routeSegment = segment;
        // Completion is checked before the segment, so a completed route yields null even when a
        // segment is present.
        if (RouteStatusUtil.isCompleted(routeStatus) || routeSegment == null) {
            subtitle = null;
        } else {
            StringBuilder sb = new StringBuilder();
            // Produces "<length> / <duration>", with the length formatted by routeInfo's formatter
            // and false as its second argument.
            sb.append(routeController.routeInfo.lengthFormatter().format(routeSegment.length, false));
            sb.append(" / ");
            // A null duration throws NullPointerException when longValue unboxes it.
            sb.append(routeController.durationFormatter().format(routeSegment.duration.longValue()));
            subtitle = sb.toString();
        }
        return subtitle;
    }
}
