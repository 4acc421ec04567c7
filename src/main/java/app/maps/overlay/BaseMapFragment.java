package app.maps.overlay;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

/**
 * A map fragment that keeps its map once ready, and calls onMapLayoutReady once the map's view
 * has a size. Its padding is put on the map by PaddingApplier.
 */
public abstract class BaseMapFragment extends SupportMapFragment {
    public static int initFlag;

    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public GoogleMap googleMap;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getMapAsync(new LayoutWaiter(this, view));
    }

    public abstract void onMapLayoutReady();
}
