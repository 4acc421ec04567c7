package e.f.a.k.j;

/**
 * A point of an order's route: its place and its address.
 */
public class t4 {
    public final l4 e_4;
    public final String address;

    public t4(l4 place, String address) {
        this.e_4 = place;
        this.address = address;
    }

    @Override
    public String toString() {
        return address;
    }
}
