package app.maps.overlay;

import android.graphics.Path;

import java.util.List;

import core.function.Consumer;
import core.function.Function;
import core.maps.geometry.planar.PlanarPoint;

/** A route's shape as a path that fits a box of the given size, for a thumbnail. */
public final class PathShape {
    public static Path of(List<PlanarPoint> points, float width, float height) {
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (PlanarPoint point : points) {
            minX = Math.min(minX, point.x);
            minY = Math.min(minY, point.y);
            maxX = Math.max(maxX, point.x);
            maxY = Math.max(maxY, point.y);
        }
        // One scale for both axes keeps the shape's proportions.
        double scale = Math.max((maxX - minX) / width, (maxY - minY) / height);
        Function x = new XScaler(minX, scale);
        Function y = new YScaler(minY, scale);
        Path path = new Path();
        path.moveTo((Float) x.apply(points.get(0)), (Float) y.apply(points.get(0)));
        Consumer lineAdder = new PathLineAdder(path, x, y);
        for (PlanarPoint point : points.subList(1, points.size())) {
            lineAdder.accept(point);
        }
        return path;
    }
}
