/*
 * Maps a planar point's x into drawing units by subtracting an offset, dividing by a scale and
 * narrowing the result to float.
 */
package app.maps.overlay;

import core.function.Function;
import core.maps.geometry.planar.PlanarPoint;

public final class XScaler implements Function {
    public final double offset;
    public final double scale;

	@Override
	public final Object apply(Object pointObject) {
        PlanarPoint point = (PlanarPoint) pointObject;
        // Example: x 150, offset 100, scale 2 gives 25.0. A zero scale gives infinity or NaN, not
        // an exception.
        return (float) ((point.x - this.offset) / this.scale);
    }

    public XScaler(double offset, double scale) {
        this.offset = offset;
        this.scale = scale;
    }
}
