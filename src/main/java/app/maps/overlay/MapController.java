package app.maps.overlay;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.Collection;

/** A map and the overlays on it. */
public abstract class MapController {
    public final GoogleMap googleMap;
    public final Collection<CircleMarkerOverlay> circleOverlays = new ArrayList<>();

    public MapController(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    /** The native marker that the map holds for the overlay, or null. */
    public abstract Object findMarker(MarkerOverlay overlay);
}
