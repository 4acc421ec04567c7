/*
 * A map-ready callback that turns the map's my-location layer on or off. It reads the fragment's
 * myLocationDisabled flag when the map becomes ready, not when this object is made.
 */
package app.maps.overlay;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import app.taxi.platform.view.maps.fragment.MapFragment;

public final class MyLocationSetter implements OnMapReadyCallback {
    public final MapFragment fragment;

    @Override
    public final void onMapReady(GoogleMap map) {
        // Passes true unless clicks are disabled on the fragment.
        map.setMyLocationEnabled(!this.fragment.myLocationDisabled);
    }

    public MyLocationSetter(MapFragment fragment) {
        this.fragment = fragment;
    }
}
