/*
 * Builds location statistics for one order from samples passed to add one at a time. Each call
 * compares the sample with the point and timestamp kept from the previous call in lastLocation and
 * lastUpdate. The distance picks one of four counters, and a wait longer than LOCATION_GAP adds to
 * the time without locations. That time is then recomputed as a percentage of the span since
 * firstUpdate. Equality, hashing and toString use only the LocationStats counters.
 */
package app.order.stats;

import app.model.LocationPoint;
import core.orders.Order;

import java.util.Objects;

public class OrderStatistics {

	public final Order source;

	public long lastUpdate;

	public LocationStats stats = new LocationStats();

	public class LocationStats {

		public long noLocationsTime;
		public double noLocationTimePercent;

		public int locationFrom0MetersCount;
		public int locationsFrom100MetersCount;
		public int locationsFrom500MetersCount;
		public int locationsFrom1000MetersCount;

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			LocationStats that = (LocationStats) o;
			return noLocationsTime == that.noLocationsTime
					&& Double.compare(that.noLocationTimePercent, noLocationTimePercent) == 0
					&& locationFrom0MetersCount == that.locationFrom0MetersCount
					&& locationsFrom100MetersCount == that.locationsFrom100MetersCount
					&& locationsFrom500MetersCount == that.locationsFrom500MetersCount
					&& locationsFrom1000MetersCount == that.locationsFrom1000MetersCount;
		}

		@Override
		public int hashCode() {
			return Objects.hash(noLocationsTime, noLocationTimePercent, locationFrom0MetersCount,
					locationsFrom100MetersCount, locationsFrom500MetersCount, locationsFrom1000MetersCount);
		}
	}

	/**
	 * The longest wait for a location sample that is not time without locations.
	 */
	public static final long LOCATION_GAP = 30_000L;

	public long firstUpdate;

	/**
	 * Null until the first add. That null marks the first sample, which sets firstUpdate, skips
	 * the gap check and counts in the under-100 bucket.
	 */
	public LocationPoint lastLocation;

	public OrderStatistics(Order source) {
		this.source = source;
	}

	/**
	 * Counts a location sample by its distance from the one before (under 100, 500, 1000 metres, or
	 * farther), and a longer wait than LOCATION_GAP for it as time without locations.
	 */
	public void add(LocationRecord record) {
		if (lastLocation == null) {
			firstUpdate = record.timestamp;
		} else if (record.timestamp - lastUpdate > LOCATION_GAP) {
			// The whole gap counts, not just the excess: samples at 0 and 45000 add 45000, while a
			// gap of exactly 30000 adds nothing.
			stats.noLocationsTime += record.timestamp - lastUpdate;
		}
		float metres = lastLocation == null ? 0 : record.location.distanceTo(lastLocation);
		// Lower bounds are inclusive, so exactly 500 metres counts in the 500 bucket.
		if (metres >= 1000) {
			stats.locationsFrom1000MetersCount++;
		} else if (metres >= 500) {
			stats.locationsFrom500MetersCount++;
		} else if (metres >= 100) {
			stats.locationsFrom100MetersCount++;
		} else {
			stats.locationFrom0MetersCount++;
		}
		long time = record.timestamp - firstUpdate;
		// Example: firstUpdate 0, noLocationsTime 45000 and a sample at 90000 give 50.0. A zero
		// span, as on the first sample, yields 0 instead of dividing by zero.
		stats.noLocationTimePercent = time > 0 ? 100.0 * stats.noLocationsTime / time : 0;
		// Stored only after the steps above, so those steps still see the previous sample.
		lastLocation = record.location;
		lastUpdate = record.timestamp;
	}


	@Override
	public String toString() {
		return "ChroniclerOrderStatistics{"
				+ "noLocationsTime=" + stats.noLocationsTime
				+ ", noLocationTimePercent=" + stats.noLocationTimePercent
				+ ", locationFrom0MetersCount=" + stats.locationFrom0MetersCount
				+ ", locationsFrom100MetersCount=" + stats.locationsFrom100MetersCount
				+ ", locationsFrom500MetersCount=" + stats.locationsFrom500MetersCount
				+ ", locationsFrom1000MetersCount=" + stats.locationsFrom1000MetersCount
				+ '}';
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The argument must be exactly OrderStatistics, so an instance of a subclass is never
		// equal to one.
		if (o == null || OrderStatistics.class != o.getClass()) return false;
		OrderStatistics that = (OrderStatistics) o;
		return stats.equals(that.stats);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(stats);
	}
}
