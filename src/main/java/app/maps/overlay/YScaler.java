/*
 * Maps a planar point's y into drawing units by subtracting an offset, dividing by a scale and
 * narrowing the result to float.
 */
package app.maps.overlay;

import core.function.Function;
import core.maps.geometry.planar.PlanarPoint;

public final class YScaler implements Function {
    public final double offset;
    public final double scale;

	@Override
	public final Object apply(Object pointObject) {
        PlanarPoint point = (PlanarPoint) pointObject;
        // Example: y 40, offset 10, scale 3 gives 10.0. A zero scale gives infinity or NaN, not an
        // exception.
        return (float) ((point.y - this.offset) / this.scale);
    }

    public YScaler(double offset, double scale) {
        this.offset = offset;
        this.scale = scale;
    }
}
