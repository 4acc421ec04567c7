package app.taxi.platform.view.maps.fragment;

import app.maps.overlay.BaseMapFragment;
import app.maps.overlay.CallbackNotifier;
import app.maps.overlay.MyLocationSetter;
import app.maps.overlay.PaddingApplier;
import core.maps.view.MapLayoutListener;

/**
 * The app's map fragment. Once its map is laid out, it sets the map's my-location layer (off with
 * myLocationDisabled) and padding, and tells its layout listener that the view is available; each
 * padding change goes to the map, and then to the listener.
 */
public class MapFragment extends BaseMapFragment {
    public MapLayoutListener layoutListener;
    public boolean myLocationDisabled;

    @Override
    public void onMapLayoutReady() {
        getMapAsync(new MyLocationSetter(this));
        getMapAsync(new PaddingApplier(this));
        new CallbackNotifier(this).accept(getView());
    }

    public void setTopPadding(int top) {
        setMapPadding(paddingLeft, top, paddingRight, paddingBottom);
    }

    public void setBottomPadding(int bottom) {
        setMapPadding(paddingLeft, paddingTop, paddingRight, bottom);
    }

    public void setMapPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        getMapAsync(new PaddingApplier(this));
    }
}
