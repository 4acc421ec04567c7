package app.route.screen;

import app.common.framework.function.ValueSupplier;
import app.common.framework.model.route.RouteLeg;

/**
 * Returns the formatted fare of a leg when a leg is given; else null.
 */
public final class FareSupplier implements ValueSupplier {
    public final RouteController route;
    public final RouteLeg leg;

    public FareSupplier(RouteController route, RouteLeg leg) {
        this.route = route;
        this.leg = leg;
    }

    /**
     * Builds and returns the fare of the leg.
     *
     * @return The formatted fare or null
     */
    @Override
    public final Object get() {
        String fare;
        RouteController routeController = route;
        RouteLeg routeLeg = leg;
        // A null leg gives null. Otherwise the leg is converted first and only then passed to
        // formatFare.
        if (routeLeg != null) {
            fare = routeController.textFormatter().formatFare(routeController.converter().convert(routeLeg));
        } else {
            fare = null;
        }
        return fare;
    }
}
