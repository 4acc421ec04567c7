package app.route.screen;

import app.common.client.api.RouteSegment;
import app.common.framework.function.ValueSupplier;

/**
 * Returns the formatted price of a route segment when requested; else null.
 */
public final class PriceTextSupplier implements ValueSupplier {
    public final RouteController route;
    public final boolean withPrice;
    public final RouteSegment segment;

    public PriceTextSupplier(RouteController route, boolean withPrice, RouteSegment segment) {
        this.route = route;
        this.withPrice = withPrice;
        this.segment = segment;
    }

    /**
     * Builds and returns the price of the segment
     *
     * @return The price of the segment or null
     */
    @Override
    public final Object get() {
        String price;
        RouteController routeController = route;
        boolean show = withPrice;
        RouteSegment routeSegment = segment;
        // The segment is read only when withPrice is true, and then a null segment throws
        // NullPointerException. When the flag is false, null is returned whatever the segment.
        if (show) {
            price = routeController.textFormatter().formatPrice(routeController.converter().convert(routeSegment.price));
        } else {
            price = null;
        }
        return price;
    }
}
