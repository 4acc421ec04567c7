package app.maps.overlay;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

import core.function.Consumer;

/**
 * Each accepted list is copied before being added to the target's c list, so later changes to the
 * source list are not seen there.
 */
public final class ListCollector implements Consumer {
    public final PolygonOptions target;

	@Override
	public final void accept(Object o) {
        PolygonOptions target = this.target;
        // The argument must be a List of LatLng, or the cast throws.
        Iterable iterable = (List) o;
        ArrayList<LatLng> points = new ArrayList<>();
        for (LatLng point : (Iterable<LatLng>) iterable) {
            points.add(point);
        }
        target.c.add(points);
    }

    public ListCollector(PolygonOptions target) {
        this.target = target;
    }
}
