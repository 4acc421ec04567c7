package app.taxi.driver.model;

import app.proto.Message;
import app.taxi.core.util.AddressText;
import app.taxi.driver.format.AddressFormatter;

import e.f.a.k.j.OrderPoint;

/**
 * A driver's job as the server sends it: its points, from the pickup to the final drop-off, in a region.
 */
public abstract class DriverJob extends Message {
    public abstract String getRegion();

    public abstract OrderPoint getStop(int index);

    public abstract int getLocationCount();

    public AddressText getPickupAddress(boolean withRegion, boolean shortened) {
        return AddressFormatter.format(getRegion(), getStop(0), withRegion, shortened);
    }

    public AddressText getDropoffAddress(boolean withRegion) {
        return AddressFormatter.format(getRegion(), getStop(getLocationCount() - 1), withRegion, false);
    }
}
