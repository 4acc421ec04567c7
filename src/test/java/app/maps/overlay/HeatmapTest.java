/*
 * Tests HeatmapStyleResolver, which turns a StyleSpec name and level into a pair of colours, and
 * PolygonOverlay, which draws a PolygonShape on a map. Showing a shape the first time adds a
 * polygon with its outline, holes and colours. Showing the same shape again updates that polygon
 * in place. A style name that the resolver does not know throws.
 */
package app.maps.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.util.Pair;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import core.maps.view.StyleSpec;
import et.com.lole.ethiopia.driver.R;

@RunWith(RobolectricTestRunner.class)
public class HeatmapTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final HeatmapStyleResolver resolver = new HeatmapStyleResolver(context);

    @Test
    public void aCellIsDrawnWithTheColoursOfItsLevelAndUpdatedInPlace() {
        // The pair holds the stroke colour and the level's fill colour that are checked below.
        Pair<Integer, Integer> colors = resolver.resolveStyle(
                new StyleSpec("HEATMAP_POLYGON_STYLE_8_RESOLUTION", Collections.singletonMap("level", "3")));
        List<LatLng> outline = Arrays.asList(new LatLng(0, 0), new LatLng(0, 1), new LatLng(1, 1));
        List<LatLng> hole = Arrays.asList(new LatLng(0.2, 0.5), new LatLng(0.2, 0.6), new LatLng(0.3, 0.6));
        PolygonShape cell = new PolygonShape(outline, Collections.singletonList(hole), colors);
        GoogleMap map = new GoogleMap();
        PolygonOverlay heatmap = new PolygonOverlay(map);
        heatmap.show(cell);

        Polygon polygon = map.polygons.get(0);
        assertEquals(context.getColor(R.color.heatmap_8_resolution_stroke), polygon.strokeColor);
        assertEquals(context.getColor(R.color.heatmap_8_resolution_level_3), polygon.fillColor);
        assertEquals(outline, polygon.points);
        assertEquals(Collections.singletonList(hole), polygon.holes);

        // The same shape object is changed, so showing it again must update the existing polygon
        // rather than add a second one.
        cell.points = outline.subList(0, 2);
        cell.colors = resolver.resolveStyle(
                new StyleSpec("HEATMAP_POLYGON_STYLE_8_RESOLUTION", Collections.singletonMap("level", "5")));
        heatmap.show(cell);
        // Hiding keeps the polygon on the map, so the count stays 1.
        heatmap.setVisible(false);
        assertEquals(1, map.polygons.size());
        // The shape's point list is handed to the polygon as the same object, not as a copy.
        assertSame(cell.points, polygon.points);
        assertEquals(context.getColor(R.color.heatmap_8_resolution_level_5), polygon.fillColor);
        assertFalse(polygon.visible);
    }

    @Test
    public void anUnknownStyleThrows() {
        try {
            resolver.resolveStyle(new StyleSpec("TRAFFIC", Collections.singletonMap("level", "1")));
            fail();
        } catch (RuntimeException e) {
            // The message is the style name followed by " not supported!".
            assertEquals("TRAFFIC not supported!", e.getMessage());
        }
    }
}
