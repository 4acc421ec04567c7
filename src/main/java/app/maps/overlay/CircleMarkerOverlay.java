/*
 * Marker overlay that also draws a Google Maps circle of its radius around its position. The
 * circle exists only while the position is non-null and the radius is positive. While it exists it
 * is registered in the controller's circleOverlays. createCircle does nothing when a circle exists
 * and removeCircle does nothing when none exists, so attach and the setters can call them freely.
 */
package app.maps.overlay;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

public class CircleMarkerOverlay extends MarkerOverlay {
    public int fillColor;
    public int strokeColor;

    /**
     * The live Circle, or null when none is drawn. In this class it is non-null exactly while this
     * overlay is in map.circleOverlays.
     */
    public Circle delegate;

    public CircleMarkerOverlay(IconOptions options, int fillColor, int strokeColor) {
        super(options);
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
    }

    /**
     * Rebuilds the marker and then the circle from the stored position and radius. With no
     * position, both are removed.
     */
    @Override
    public void attach(MapController map) {
        LatLng position = this.position;
        if (position != null) {
            createNative(map, position);
        } else {
            super.removeNative(map);
            removeCircle(map);
        }

        position = this.position;
        float radius = this.radius;
        // !(radius > 0) also treats a NaN radius as no radius.
        if (!(radius > 0.0F) || position == null) {
            removeCircle(map);
        } else {
            createCircle(map, position, radius);
        }
    }

    @Override
    public void removeNative(MapController map) {
        super.removeNative(map);
        removeCircle(map);
    }

    /**
     * The radius is stored even when the circle is removed, so a later setPosition or attach can
     * redraw it. When frozen, an existing circle keeps its old radius.
     */
    @Override
    public void setRadius(MapController map, float radius) {
        this.radius = radius;
        LatLng position = this.position;
        if (radius <= 0.0F || position == null) {
            removeCircle(map);
        } else {
            Circle delegate = this.delegate;
            if (delegate == null) {
                createCircle(map, position, radius);
            } else if (!frozen) {
                delegate.setRadius(radius);
            }
        }
    }

    /**
     * super.setPosition stores the position and updates the marker first. The circle then follows
     * the same rules as in setRadius.
     */
    @Override
    public void setPosition(MapController map, LatLng position) {
        super.setPosition(map, position);
        float radius = this.radius;
        if (radius <= 0.0F || position == null) {
            removeCircle(map);
        } else {
            Circle delegate = this.delegate;
            if (delegate == null) {
                createCircle(map, position, radius);
            } else if (!frozen) {
                delegate.setCenter(position);
            }
        }
    }

    /**
     * Never adds a second circle. The circle takes the overlay's visible flag and a 1 px stroke.
     */
    public final void createCircle(MapController map, LatLng position, float radius) {
        if (this.delegate == null) {
            CircleOptions circleOptions = new CircleOptions();
            circleOptions.visible(this.visible);
            circleOptions.center(position);
            circleOptions.radius(radius);
            circleOptions.fillColor(fillColor);
            circleOptions.strokeColor(strokeColor);
            circleOptions.strokeWidth(1.0F);

            Circle circle = map.googleMap.addCircle(circleOptions);

            map.circleOverlays.add(this);
            this.delegate = circle;
        }
    }

    /**
     * Unregisters and removes the native circle and clears delegate, so createCircle can draw a
     * new one later.
     */
    public final void removeCircle(MapController map) {
        Circle delegate = this.delegate;
        if (delegate != null) {
            map.circleOverlays.remove(this);
            delegate.remove();
            this.delegate = null;
        }
    }
}
