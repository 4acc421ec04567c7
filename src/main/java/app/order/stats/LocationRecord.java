/*
 * Holds one location sample of an order: the point, and the timestamp that OrderStatistics.add
 * compares with the previous sample's.
 */
package app.order.stats;

import app.model.LocationPoint;
import core.orders.Order;

public class LocationRecord {

	public Order source;

	public LocationPoint location;

	public long timestamp;

	public LocationRecord(Order source, LocationPoint location, long timestamp) {
		this.source = source;
		this.location = location;
		this.timestamp = timestamp;
	}
}
