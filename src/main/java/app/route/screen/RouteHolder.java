/*
 * Immutable holder that keeps only a reference to a route controller.
 */
package app.route.screen;

public final class RouteHolder {

    /**
     * The route controller
     */
    public final RouteController route;

    public RouteHolder(RouteController route) {
        this.route = route;
    }
}
