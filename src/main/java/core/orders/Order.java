/*
 * A marker type for orders, with no methods of its own.
 */
package core.orders;

public interface Order {
}
