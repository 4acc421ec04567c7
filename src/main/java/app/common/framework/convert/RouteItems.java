/*
 * Wraps a route point in a new RouteItem, one item per call, with a logger kept for the class.
 */
package app.common.framework.convert;

import app.common.framework.model.route.RouteItem;
import app.common.framework.model.route.RoutePoint;
import app.core.common.logging.Log;
import app.core.common.logging.LoggerFactory;

public final class RouteItems {
    public static final Log log = LoggerFactory.getLogger(RouteItems.class);

    public static RouteItem toItem(RoutePoint point) {
        return new RouteItem(point);
    }
}
