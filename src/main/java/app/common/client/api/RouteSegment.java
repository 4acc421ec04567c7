package app.common.client.api;

import e.f.a.k.j.Money;

/**
 * The way to a point of a route: what lies on it, the point's distance from the route's start
 * (metres), and the way's price, length (metres) and duration (seconds), none for the first point.
 */
public class RouteSegment {
    public String detail;
    public long distance;
    public Money price;
    public long length;
    public Long duration;
}
