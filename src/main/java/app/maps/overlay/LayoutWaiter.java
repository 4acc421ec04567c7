/*
 * When the map is ready, stores it on the fragment and calls onMapLayoutReady. The call happens at
 * once if the host view already has a non-zero size, and otherwise after a later global layout.
 * ViewSizeCheck is the size test used in the deferred case.
 */
package app.maps.overlay;

import android.os.Build;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import app.views.ConditionalLayoutListener;

public final class LayoutWaiter implements OnMapReadyCallback {
    public final BaseMapFragment fragment;
    public final View view;

    @Override
    public final void onMapReady(GoogleMap map) {
        BaseMapFragment fragment = this.fragment;
        View view = this.view;
        // On API 22 only, the maximum zoom is capped at 16.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            map.setMaxZoomPreference(16.0F);
        }

        // googleMap is set before either path calls onMapLayoutReady.
        fragment.googleMap = map;
        if ((view.getHeight() != 0) && (view.getWidth() != 0)) {
            fragment.onMapLayoutReady();
        } else {
            // wait for the first layout that gives the view a size
            Runnable onLaidOut = () -> {
                fragment.onMapLayoutReady();
            };

            ViewSizeCheck sizeCheck = ViewSizeCheck.INSTANCE;
            // ViewSizeCheck applies the same non-zero height and width test as the check above.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ConditionalLayoutListener(sizeCheck, view, onLaidOut));
        }

    }

    public LayoutWaiter(BaseMapFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }
}
