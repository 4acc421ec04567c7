package app.maps.overlay;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import app.taxi.platform.view.maps.fragment.MapFragment;

public final class ClickableSetter implements OnMapReadyCallback {
    public final MapFragment overlay;

    @Override
    public final void onMapReady(GoogleMap m) {
        // Passes true unless clicks are disabled on the fragment.
        m.setMyLocationEnabled(!this.overlay.clicksDisabled);
    }

    public ClickableSetter(MapFragment overlay) {
        this.overlay = overlay;
    }
}
