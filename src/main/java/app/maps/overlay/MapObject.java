package app.maps.overlay;

import com.google.android.gms.maps.model.LatLng;

/**
 * Something shown on a map at a position. A frozen object keeps its place on the map when its
 * position changes.
 */
public abstract class MapObject {
    public LatLng position;
    public boolean frozen;
    public boolean visible = true;
    public boolean draggable;
    public boolean flat;
    /** In metres. */
    public float radius;
    public float rotation;

    public abstract void setPosition(MapController map, LatLng position);

    public abstract void attach(MapController map);

    public abstract void removeNative(MapController map);

    public abstract void setVisible(boolean visible);

    public abstract void setFlat(boolean flat);

    public void setRadius(MapController map, float radius) {
        this.radius = radius;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
