/*
 * Extends an Android Path with a line to each accepted planar point. The point's x and y come from
 * the two supplied functions.
 */
package app.maps.overlay;

import android.graphics.Path;

import core.function.Consumer;
import core.function.Function;
import core.maps.geometry.planar.PlanarPoint;

public final class PathLineAdder implements Consumer {
    public final Path path;
    public final Function xSource;
    public final Function ySource;

	@Override
	public final void accept(Object pointObject) {
        Path path = this.path;
        Function xSource = this.xSource;
        Function ySource = this.ySource;
        PlanarPoint point = (PlanarPoint) pointObject;
        // Both functions must return Float, or a ClassCastException follows. Without an earlier
        // moveTo, the first line starts at (0,0).
        path.lineTo((Float) xSource.apply(point), (Float) ySource.apply(point));
    }

    public PathLineAdder(Path path, Function xSource, Function ySource) {
        this.path = path;
        this.xSource = xSource;
        this.ySource = ySource;
    }
}
