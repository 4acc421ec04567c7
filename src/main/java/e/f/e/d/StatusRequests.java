package e.f.e.d;

import app.core.location.LocationTracker;

import e.f.a.k.j.Place;
import e.f.a.k.j.EntityRef;
import e.f.e.i.OrderStatus;
import e.f.e.i.OrderAnswer;

import io.reactivex.Scheduler;
import io.reactivex.Single;

/**
 * Sends an order's status requests.
 */
public interface StatusRequests {
    /**
     * Asks the server to move the order from its status as the request says; the answer comes on the
     * scheduler.
     */
    Single<OrderAnswer> requestStatus(EntityRef order, OrderStatus status, StatusRequest request, Place driver, LocationTracker tracker, Scheduler scheduler);
}
