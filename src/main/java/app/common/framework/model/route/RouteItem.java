/*
 * An entry of a route list holding one route point, set once.
 */
package app.common.framework.model.route;

public class RouteItem {
    public final RoutePoint point;

    public RouteItem(RoutePoint point) {
        this.point = point;
    }
}
