package app.route.screen;

import app.common.framework.function.ValueSupplier;

/**
 * Formats the time stamp of the route
 *
 */
public final class TimeTextSupplier implements ValueSupplier {
    public final RouteController route;

    public TimeTextSupplier(RouteController route) {
        this.route = route;
    }

    /**
     * Builds and returns the formatted time
     *
     * @return The formatted time
     */
    @Override
    public final Object get() {
        RouteController controller = route;
        // The timestamp is read on every call, so the text follows the current routeInfo. The long
        // is boxed before formatting.
        return controller.dateFormats().timeFormat.format(Long.valueOf(controller.routeInfo.getTimestamp()));
    }
}
