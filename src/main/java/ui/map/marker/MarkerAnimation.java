package ui.map.marker;

import com.google.android.gms.maps.model.LatLng;

/**
 * A marker's move from one position to another: interpolate gives the position at a fraction of
 * the way, value holds the last one given.
 */
public class MarkerAnimation {
    public final LatLng from;
    public final LatLng to;
    public LatLng value;
    public float fraction;

    public MarkerAnimation(LatLng from, LatLng to) {
        this.from = from;
        this.to = to;
        this.value = from;
    }

    public LatLng interpolate(float fraction) {
        return new LatLng(from.latitude + (to.latitude - from.latitude) * fraction,
                from.longitude + (to.longitude - from.longitude) * fraction);
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
    }
}
