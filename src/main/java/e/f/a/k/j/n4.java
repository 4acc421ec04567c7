package e.f.a.k.j;

/**
 * A point that the map shows.
 */
public class n4 extends l4 {
    public n4(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
