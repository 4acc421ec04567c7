package ui.map.marker;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import core.events.drag.MarkerDragEvent;

/**
 * A marker that its controller drags itself: a drag event moves its position, and refresh puts
 * that position on the native marker.
 */
public class DraggableMarker {
    public final Marker marker;
    public final boolean draggable;
    /** The drag under way; null when there is none. */
    public Object dragState;
    public LatLng position;

    public DraggableMarker(Marker marker, boolean draggable) {
        this.marker = marker;
        this.draggable = draggable;
        this.position = marker.position;
    }

    public void applyDrag(MarkerDragEvent event, boolean dragging) {
        position = event.position;
        if (dragging) {
            dragState = event;
        }
    }

    public void refresh() {
        marker.setPosition(position);
    }
}
