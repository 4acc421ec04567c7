/*
 * RxJava consumer that turns a route list response into an ORDER_ROUTE event. Each point in the
 * response becomes one route item, in iteration order, and the items travel on the controller's
 * event bus in a single event.
 */
package app.route.screen;

import app.common.client.api.RouteListResponse;
import app.common.client.session.event.RouteEvent;
import app.common.framework.convert.RouteItems;
import app.common.framework.model.route.RouteItem;
import app.common.framework.model.route.RoutePoint;
import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

/**
 * Posts an ORDER_ROUTE event with the items built from the route's points.
 */
public final class OrderRouteHandler implements Consumer {

    /**
     * The route
     */
    public final RouteController route;

    public OrderRouteHandler(RouteController route) {
        this.route = route;
    }

    @Override
    public final void accept(Object responseObject) {
        RouteController routeController = route;
        RouteListResponse routeListResponse = (RouteListResponse) responseObject;
        Collection points = routeListResponse.points;
        LinkedList<RouteItem> items = new LinkedList<>();
        // A null points collection counts as empty, so the event is still posted, with no items.
        for (Object point : points != null ? points : Collections.emptyList()) {
            // Every element must be a RoutePoint; any other element throws ClassCastException and
            // no event is posted.
            items.add(RouteItems.toItem((RoutePoint) point));
        }
        RouteEvent routeEvent = new RouteEvent("ORDER_ROUTE");
        routeEvent.setItems(items);
        routeController.eventBus.post(routeEvent);
    }
}
