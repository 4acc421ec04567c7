/*
 * Shows a MapObject as a Google Maps marker built from IconOptions. The native marker is created
 * when a position is set or on attach, and removed when the position becomes null. While it exists
 * it is registered in the controller's markers map, and custom-draggable overlays are also in
 * draggableMarkers. When frozen, a new position is stored but not pushed to an existing marker.
 */
package app.maps.overlay;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class MarkerOverlay extends MapObject {
    /**
     * Set true when the marker is created, or when setOptions applies an icon to a live marker.
     * setOptions clears it when there is no marker.
     */
    public boolean isAdded;
    /**
     * The native marker, or null while not on the map.
     */
    public Marker nativeMarker;

    public IconOptions options;

    public MarkerOverlay(IconOptions options) {
        this.options = options;
    }

    @Override
    public void setPosition(MapController map, LatLng position) {
        this.position = position;

        // A null position removes the marker rather than hiding it.
        if (position == null) {
            removeNative(map);
        } else {
            Marker marker = this.nativeMarker;
            if (marker == null) {
                createNative(map, position);
            } else if (!frozen) {
                marker.setPosition(position);
            }
        }

    }

    @Override
    public void attach(MapController map) {
        LatLng position = this.position;
        if (position != null) {
            createNative(map, position);
        } else {
            removeNative(map);
        }

    }

    /**
     * Undoes what createNative registered: drag tracking, an active drag of this overlay, the
     * markers map entry and the marker itself. A controller that is not a MarkerMapController
     * throws ClassCastException.
     */
    @Override
    public void removeNative(MapController map) {
        Marker marker = nativeMarker;
        if (marker != null) {
            MarkerMapController markerMap = (MarkerMapController) map;
            if (draggable && markerMap.customDragEnabled) {
                markerMap.draggableMarkers.remove(this);
                if (this == markerMap.draggedMarker) {
                    markerMap.draggedMarker = null;
                }
            }
            markerMap.markers.remove(marker);
            marker.remove();
            this.nativeMarker = null;
        }

    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        Marker marker = this.nativeMarker;
        if (marker != null) {
            marker.setVisible(visible);
        }

    }

    @Override
    public void setFlat(boolean flat) {
        this.flat = flat;
        Marker marker = this.nativeMarker;
        if (marker != null) {
            // Flat markers get z-index 1 and others 0, so flat ones draw above.
            marker.setZIndex((float) (flat ? 1 : 0));
        }

    }

    public final void createNative(MapController map, LatLng position) {
        // Also recreates the marker when map.findMarker reports no entry for this overlay.
        if (this.nativeMarker == null || map.findMarker(this) == null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.visible(this.visible);
            markerOptions.position(position);
            markerOptions.draggable(this.draggable);
            IconOptions icon = this.options;
            markerOptions.icon(icon.bitmapDescriptor);
            markerOptions.anchor(icon.anchorU, icon.anchorV);
            markerOptions.zIndex((float) (this.flat ? 1 : 0));
            MarkerMapController markerMap = (MarkerMapController) map;
            // the controller handles dragging of these markers itself
            if (draggable && markerMap.customDragEnabled) {
                markerMap.draggableMarkers.add(this);
                markerOptions.draggable(false);
            }

            // The marker uses the current options, so icons stored by setOptions before creation
            // are applied here.
            Marker marker = markerMap.googleMap.addMarker(markerOptions);

            markerMap.markers.put(marker, this);
            this.nativeMarker = marker;
            this.isAdded = true;
        }

    }

    /**
     * Skips work only when the same options are already applied. Before the marker exists, the
     * options are stored and isAdded stays false, so passing them again stores them again. Once
     * the marker exists, the icon and anchor are swapped in place.
     */
    public void setOptions(IconOptions options) {
        if (this.options != options || !isAdded) {
            this.options = options;
            Marker current = this.nativeMarker;
            boolean applied;
            if (current != null) {
                current.setIcon(options.bitmapDescriptor);
                this.nativeMarker.setAnchor(options.anchorU, options.anchorV);
                applied = true;
            } else {
                applied = false;
            }
            isAdded = applied;
        }

    }
}
