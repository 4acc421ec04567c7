package app.common.framework.model.route;

import e.f.a.k.j.m5;

/**
 * A route's way from its first point to its last, with its fare.
 */
public class RouteLeg {
    public final m5 fare;

    public RouteLeg(m5 fare) {
        this.fare = fare;
    }
}
