package e.f.e.k;

import e.f.e.i.CancelReason;
import e.f.e.i.OrderStatus;

public final class CancelStatuses {
    /**
     * The status that cancels an order for the reason.
     */
    public static OrderStatus forReason(CancelReason reason) {
        return reason == CancelReason.NO_SHOW ? OrderStatus.PASSENGER_NO_SHOW : OrderStatus.CANCELED_BY_DRIVER;
    }
}
