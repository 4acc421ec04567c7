/*
 * Tests three motion helpers. ProgressAnimator feeds MarkerAnimation positions to a callback.
 * DragEndHandler ends a drag on a DraggableMarker. PathShape scales planar points into a thumbnail
 * path.
 */
package app.maps.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.graphics.Path;
import android.graphics.RectF;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import core.events.drag.MarkerDragEvent;
import core.maps.geometry.planar.PlanarPoint;
import ui.map.marker.DraggableMarker;
import ui.map.marker.MarkerAnimation;

@RunWith(RobolectricTestRunner.class)
public class MotionTest {

    @Test
    public void eachAnimatorFrameMovesTheMarkerAlongTheWay() {
        List<LatLng> positions = new ArrayList<>();
        ProgressAnimator animator = new ProgressAnimator(
                new MarkerAnimation(new LatLng(10, 20), new LatLng(12, 24)), 1000, positions::add);
        // Half of 1000 ms gives fraction 0.5: latitude 10 + (12 - 10) * 0.5 = 11, and longitude 20
        // + (24 - 20) * 0.5 = 22.
        animator.animator.setCurrentPlayTime(500);
        LatLng reached = positions.get(positions.size() - 1);
        assertEquals(11.0, reached.latitude, 1e-9);
        assertEquals(22.0, reached.longitude, 1e-9);
    }

    @Test
    public void theEndOfADragPutsTheMarkerWhereItWasDroppedAndEndsTheDrag() {
        Marker marker = new GoogleMap().addMarker(new MarkerOptions().position(new LatLng(1, 1)));
        DraggableMarker draggable = new DraggableMarker(marker, true);
        // Any non-null object marks a drag as under way, which the end of the drag must clear.
        draggable.dragState = new Object();
        LatLng drop = new LatLng(2, 2);
        new DragEndHandler(draggable).onEvent(new MarkerDragEvent(drop), null);
        assertSame(drop, marker.position);
        assertNull(draggable.dragState);

        DragEndHandler notDraggable = new DragEndHandler(new DraggableMarker(marker, false));
        // A handler for a marker that was built as not draggable throws on the event.
        assertThrows(RuntimeException.class, () -> notDraggable.onEvent(new MarkerDragEvent(drop), null));
    }

    @Test
    public void aRouteShapeIsScaledIntoTheThumbnail() {
        // The points span 200 by 100; scaling by 0.25 to fit 50 by 50 keeps the ratio, giving 50
        // by 25 placed at the origin.
        Path path = PathShape.of(Arrays.asList(
                new PlanarPoint(100, 500), new PlanarPoint(300, 500), new PlanarPoint(300, 600)), 50, 50);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        assertEquals(new RectF(0, 0, 50, 25), bounds);
    }
}
