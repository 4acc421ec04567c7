package com.google.android.gms.maps;

/** Stand-in for Google Maps' OnMapReadyCallback (not served here): it is handed the map when it is ready. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
