package app.common.framework.model.route;

import e.f.a.k.j.Money;

/**
 * A route's way from its first point to its last, with its fare.
 */
public class RouteLeg {
    public final Money fare;

    public RouteLeg(Money fare) {
        this.fare = fare;
    }
}
