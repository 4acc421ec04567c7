package app.taxi.driver.format;

import app.taxi.core.util.AddressText;

import e.f.a.k.j.OrderPoint;

public final class AddressFormatter {
    /**
     * The point's address: the street, then the rest of the address, or the region when there is no
     * rest. Null for no point.
     */
    public static AddressText format(String region, OrderPoint point, boolean withRegion, boolean shortened) {
        if (point == null || point.address == null) {
            return null;
        }
        String[] parts = point.address.split(", ", 2);
        return new AddressText(parts[0], parts.length > 1 ? parts[1] : region);
    }
}
