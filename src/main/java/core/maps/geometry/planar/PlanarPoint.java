/*
 * An immutable point given by its x and y on a plane.
 */
package core.maps.geometry.planar;

public class PlanarPoint {
    public final double x;
    public final double y;

    public PlanarPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
