package app.common.client.api;

/**
 * A point of a route: its address and the way to it.
 */
public class RouteResponse extends RouteSegment {
    public String address;
}
