/*
 * Tests marker overlays on a MarkerMapController. Attaching adds a native marker, plus a circle
 * for circle overlays, and registers them with the controller. setPosition and setRadius then move
 * or resize both. The second test covers three more cases: a frozen overlay ignores moves, a null
 * position removes everything, and custom drag keeps dragging with the controller instead of the
 * native marker.
 */
package app.maps.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarkerOverlayTest {
    private final GoogleMap map = new GoogleMap();
    private final MarkerMapController controller = new MarkerMapController(map);
    /**
     * The icon is 40 wide and 60 high; the anchor expected below is 0.5 across and 40/60, about
     * 0.667, down.
     */
    private final IconOptions pin = new IconOptions(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888));

    @Test
    public void attachPlacesTheMarkerAndItsCircleAndBothFollowThePosition() {
        RotatableOverlay car = new RotatableOverlay(pin, 0x22000000, 0xff000000);
        car.position = new LatLng(9.03, 38.74);
        car.radius = 150f;
        car.rotation = 90f;
        car.flat = true;
        car.attach(controller);

        Marker marker = map.markers.get(0);
        // The controller maps the native marker back to the overlay that owns it.
        assertSame(car, controller.markers.get(marker));
        assertSame(car.position, marker.position);
        assertSame(pin.bitmapDescriptor, marker.icon);
        assertEquals(0.5f, marker.anchorU, 0f);
        assertEquals(40f / 60f, marker.anchorV, 1e-6f);
        assertEquals(90f, marker.rotation, 0f);
        // This overlay is expected to sit at z-index 1.
        assertEquals(1f, marker.zIndex, 0f);
        Circle circle = map.circles.get(0);
        assertEquals(150.0, circle.radius, 0.0);
        assertEquals(1f, circle.strokeWidth, 0f);
        assertEquals(0x22000000, circle.fillColor);
        assertEquals(0xff000000, circle.strokeColor);
        // The circle overlay is also kept in the controller's set of circle overlays.
        assertTrue(controller.circleOverlays.contains(car));

        LatLng next = new LatLng(9.04, 38.75);
        car.setPosition(controller, next);
        car.setRadius(controller, 300f);
        assertSame(next, marker.position);
        // The marker and the circle share the same LatLng object after the move.
        assertSame(next, circle.center);
        assertEquals(300.0, circle.radius, 0.0);
    }

    @Test
    public void aFrozenMarkerStaysANullPositionRemovesItAndCustomDragKeepsDragToTheController() {
        CircleMarkerOverlay overlay = new CircleMarkerOverlay(pin, 0, 0);
        overlay.radius = 50f;
        LatLng first = new LatLng(1, 2);
        overlay.setPosition(controller, first);
        // Once frozen, a new position changes neither the marker nor the circle.
        overlay.frozen = true;
        overlay.setPosition(controller, new LatLng(3, 4));
        assertSame(first, map.markers.get(0).position);
        assertSame(first, map.circles.get(0).center);

        // A null position removes the marker, the circle and both controller entries, and clears
        // nativeMarker.
        overlay.setPosition(controller, null);
        assertTrue(map.markers.isEmpty());
        assertTrue(map.circles.isEmpty());
        assertTrue(controller.markers.isEmpty());
        assertTrue(controller.circleOverlays.isEmpty());
        assertNull(overlay.nativeMarker);

        // With custom drag on, a draggable overlay is registered with the controller while its
        // native marker stays undraggable.
        controller.customDragEnabled = true;
        MarkerOverlay draggable = new MarkerOverlay(pin);
        draggable.draggable = true;
        draggable.setPosition(controller, first);
        assertTrue(controller.draggableMarkers.contains(draggable));
        assertFalse(map.markers.get(0).draggable);
    }
}
