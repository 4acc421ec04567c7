/*
 * Once the map is ready, applies the fragment's stored padding to it and then notifies the
 * fragment's layout listener, if there is one.
 */
package app.maps.overlay;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import app.taxi.platform.view.maps.fragment.MapFragment;
import core.maps.view.MapLayoutListener;

public final class PaddingApplier implements OnMapReadyCallback {
    public final BaseMapFragment fragment;

    @Override
    public final void onMapReady(GoogleMap map) {
        BaseMapFragment fragment = this.fragment;
        int left = fragment.paddingLeft;
        int top = fragment.paddingTop;
        int right = fragment.paddingRight;
        int bottom = fragment.paddingBottom;

        // Padding is given in pixels in left, top, right, bottom order.
        map.setPadding(left, top, right, bottom);
        // The cast requires the fragment to be a MapFragment. Any other BaseMapFragment throws
        // ClassCastException here.
        MapLayoutListener listener = ((MapFragment) fragment).layoutListener;
        if (listener != null) {
            listener.onPaddingApplied();
        }

    }

    public PaddingApplier(BaseMapFragment fragment) {
        this.fragment = fragment;
    }
}
