package e.f.e.d;

import app.core.location.LocationTracker;

import e.f.a.k.j.Place;
import e.f.a.k.j.EntityRef;
import e.f.e.i.s9;
import e.f.e.i.yc;

import io.reactivex.Scheduler;
import io.reactivex.Single;

/**
 * Sends an order's status requests.
 */
public interface n0 {
    /**
     * Asks the server to move the order from its status as the request says; the answer comes on the
     * scheduler.
     */
    Single<yc> V(EntityRef order, s9 status, h0 request, Place driver, LocationTracker tracker, Scheduler scheduler);
}
