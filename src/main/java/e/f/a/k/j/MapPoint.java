package e.f.a.k.j;

/**
 * A point that the map shows.
 */
public class MapPoint extends Place {
    public MapPoint(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
