package app.maps.overlay;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import app.taxi.platform.view.maps.fragment.MapFragment;
import core.maps.view.MapLayoutListener;

/**
 * When the map is ready, applies the fragment's padding and then tells the layout listener.
 */
public final class PaddingApplier implements OnMapReadyCallback {
    public final BaseMapFragment fragment;

    @Override
    public final void onMapReady(GoogleMap m) {
        BaseMapFragment fragment = this.fragment;
        int left = fragment.paddingLeft;
        int top = fragment.paddingTop;
        int right = fragment.paddingRight;
        int bottom = fragment.paddingBottom;

        m.setPadding(left, top, right, bottom);
        // The fragment must be a MapFragment. The listener is not called if the padding call
        // throws.
        MapLayoutListener waiter = ((MapFragment) fragment).layoutListener;
        if (waiter != null) {
            waiter.onPaddingApplied();
        }

    }

    public PaddingApplier(BaseMapFragment overlay) {
        this.fragment = overlay;
    }
}
