package app.maps.overlay;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The map's markers, each native marker with its overlay. With custom drag on, the draggable
 * overlays are kept apart: the controller drags them, not the map.
 */
public class MarkerMapController extends MapController {
    public boolean customDragEnabled;
    public final Collection<MarkerOverlay> draggableMarkers = new ArrayList<>();
    public MarkerOverlay draggedMarker;
    public final Map<Marker, MarkerOverlay> markers = new HashMap<>();

    public MarkerMapController(GoogleMap googleMap) {
        super(googleMap);
    }

    @Override
    public Object findMarker(MarkerOverlay overlay) {
        for (Map.Entry<Marker, MarkerOverlay> entry : markers.entrySet()) {
            if (entry.getValue() == overlay) {
                return entry.getKey();
            }
        }
        return null;
    }
}
