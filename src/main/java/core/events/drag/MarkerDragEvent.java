package core.events.drag;

import com.google.android.gms.maps.model.LatLng;

/** A step of a marker drag: where the marker was dragged to. */
public class MarkerDragEvent {
    public final LatLng position;

    public MarkerDragEvent(LatLng position) {
        this.position = position;
    }
}
