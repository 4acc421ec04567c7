package app.ui.flow;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a flow, the presenter of one screen, which finds it by its route id.
 */
public abstract class RouteContext {
    public static final List<RouteContext> routes = new ArrayList<>();

    public int id;
    public boolean closed;

    public static synchronized int open(RouteContext route) {
        route.id = routes.size();
        routes.add(route);
        return route.id;
    }

    public void close() {
        closed = true;
    }
}
