package e.f.e.d;

import e.f.e.i.OrderStatus;

/**
 * An order with a status.
 */
public interface OrderWithStatus {
    OrderStatus getStatus();
}
