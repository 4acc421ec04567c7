package app.maps.overlay;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class ClickableSetter implements OnMapReadyCallback {
    public final MapFragment overlay;

    @Override
    public final void onMapReady(GoogleMap m) {
        // Passes true unless clicks are disabled on the fragment.
        m.e(!this.overlay.clicksDisabled);
    }

    public ClickableSetter(MapFragment overlay) {
        this.overlay = overlay;
    }
}
