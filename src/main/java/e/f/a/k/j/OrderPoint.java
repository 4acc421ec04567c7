package e.f.a.k.j;

/**
 * A point of an order's route: its place and its address.
 */
public class OrderPoint {
    public final Place place;
    public final String address;

    public OrderPoint(Place place, String address) {
        this.place = place;
        this.address = address;
    }

    @Override
    public String toString() {
        return address;
    }
}
