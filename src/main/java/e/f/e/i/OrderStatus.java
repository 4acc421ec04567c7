package e.f.e.i;

/**
 * An order's status. The controllers tell some by their place, which stays: 1 and 2 are the driver's
 * cancellations, 19, 20 and 23 the stages of an order on its way.
 */
public enum OrderStatus {
    NEW, CANCELED_BY_DRIVER, PASSENGER_NO_SHOW, CANCELED_BY_PASSENGER, DISPOSED, EXPIRED, REJECTED,
    SEARCHING, OFFERED, DECLINED, SCHEDULED, CONFIRMED, QUEUED, ASSIGNED, ACCEPTED, DELAYED, REASSIGNED,
    PREPARING, DISPATCHED, STARTED, ARRIVED, WAITING, BOARDING, TRANSFERRING, REVIEW_SUMMARY;

    /**
     * Whether an order with this status is on its way: the driver drives to the pickup, waits there,
     * or drives the passenger.
     */
    public boolean isOnTheWay() {
        return this == STARTED || this == ARRIVED || this == TRANSFERRING;
    }
}
