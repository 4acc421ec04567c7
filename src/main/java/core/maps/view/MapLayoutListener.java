package core.maps.view;

/** Told by the map fragment when its view is available and when its padding is on the map. */
public interface MapLayoutListener {
    void onViewAvailable();

    void onPaddingApplied();
}
