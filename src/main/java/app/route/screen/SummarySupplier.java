package app.route.screen;

import app.common.client.text.RouteTexts;
import app.common.framework.function.ValueSupplier;

/**
 * Returns the formatted summary of the route
 *
 */
public final class SummarySupplier implements ValueSupplier {
    public final RouteController route;

    public SummarySupplier(RouteController route) {
        this.route = route;
    }

    /**
     * Builds and returns the summary of the route.
     *
     * @return The formatted summary
     */
    @Override
    public final Object get() {
        RouteController routeController = route;
        // Recomputed on every call, so it reflects the summary routeInfo holds at that moment.
        return RouteTexts.formatSummary(routeController.routeInfo.getSummary(), true, routeController.labelFormatter());
    }
}
