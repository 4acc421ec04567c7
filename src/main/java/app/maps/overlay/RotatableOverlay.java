/*
 * Adds rotation to the circle marker. The angle is stored and pushed to the live marker, and
 * attach reapplies it after rebuilding.
 */
package app.maps.overlay;

import com.google.android.gms.maps.model.Marker;

/**
 * A CircleMarkerOverlay that also passes its rotation on to the native marker.
 */
public class RotatableOverlay extends CircleMarkerOverlay {
    @Override
    public void setRotation(float rotation) {
        this.rotation = rotation;
        Marker marker = this.nativeMarker;
        if (marker != null) {
            marker.setRotation(rotation);
        }
    }

    @Override
    public void attach(MapController map) {
        super.attach(map);
        // A marker recreated by super.attach has no rotation in its options, so the stored angle
        // is set again.
        this.setRotation(this.rotation);
    }

    public RotatableOverlay(IconOptions options, int fillColor, int strokeColor) {
        super(options, fillColor, strokeColor);
    }
}
