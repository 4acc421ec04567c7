package e.f.e.h.b.dropoff;

import android.util.Pair;

import java.util.List;

/**
 * Screen for the dropoff list, adding the selected position, stops and route points.
 */
public interface DropoffView
extends DropoffContract {
    public void showSelectedPosition(int position);

    public void showStops(List<Pair<Integer, Integer>> stops);

    public void showRoutePoints(List<Pair<Integer, Integer>> points);
}
