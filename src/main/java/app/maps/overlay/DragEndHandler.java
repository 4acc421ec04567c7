/*
 * Finishes a custom marker drag by applying the final drag event, clearing the drag state and
 * refreshing the marker.
 */
package app.maps.overlay;

import core.events.drag.MarkerDragEvent;
import core.function.BiCallback;
import ui.map.marker.DraggableMarker;

public final class DragEndHandler implements BiCallback {
    public final DraggableMarker marker;

    /**
     * The second callback argument is not used.
     */
    @Override
    public final void onEvent(Object eventObject, Object flag) {
        DraggableMarker marker = this.marker;
        MarkerDragEvent event = (MarkerDragEvent) eventObject;
        // A drag end on a marker that is not draggable throws rather than being ignored.
        if (!marker.draggable) {
            throw new RuntimeException("Marker is not draggable");
        } else {
            marker.applyDrag(event, false);
            marker.dragState = null;
            marker.refresh();
        }

    }

    public DragEndHandler(DraggableMarker marker) {
        this.marker = marker;
    }
}
