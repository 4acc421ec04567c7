package e.f.e.d;

import app.core.location.LocationTracker;

import e.f.a.k.j.l4;
import e.f.a.k.j.v5;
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
    Single<yc> V(v5 order, s9 status, h0 request, l4 driver, LocationTracker tracker, Scheduler scheduler);
}
