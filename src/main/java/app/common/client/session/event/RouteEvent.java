package app.common.client.session.event;

import app.common.framework.model.route.RouteItem;

import java.util.List;

/**
 * News of a route, such as ORDER_ROUTE, with its items.
 */
public class RouteEvent {
    public final String type;
    public List<RouteItem> items;

    public RouteEvent(String type) {
        this.type = type;
    }

    public void setItems(List<RouteItem> items) {
        this.items = items;
    }
}
