package app.maps.overlay;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import core.function.Consumer;

/**
 * Polygons on a map, one per shape (the heatmap's cells): a shape is added once and updated in
 * place when it is shown again, until it is removed; all are shown or hidden together.
 */
public class PolygonOverlay {
    public final GoogleMap map;
    public final Map<PolygonShape, Polygon> polygons = new LinkedHashMap<>();
    public boolean visible = true;

    public PolygonOverlay(GoogleMap map) {
        this.map = map;
    }

    public void show(PolygonShape shape) {
        Polygon polygon = polygons.get(shape);
        if (polygon == null) {
            PolygonOptions options = new PolygonOptions().addAll(shape.points);
            Consumer holeAdder = new HoleAdder(options);
            for (List<LatLng> hole : shape.holes) {
                holeAdder.accept(hole);
            }
            polygon = map.addPolygon(options);
            polygons.put(shape, polygon);
            new VisibilitySetter(visible).accept(polygon);
        } else {
            new PolygonPointsSetter(shape).accept(polygon);
        }
        new ColorSetter(shape).accept(polygon);
    }

    public void remove(PolygonShape shape) {
        polygons.remove(shape).remove();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        Consumer setter = new VisibilitySetter(visible);
        for (Polygon polygon : polygons.values()) {
            setter.accept(polygon);
        }
    }
}
