package app.maps.overlay;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.List;

import core.function.Consumer;

/**
 * Each accepted list is added to the target as a hole. The target keeps a copy, so later changes to
 * the source list are not seen there.
 */
public final class HoleAdder implements Consumer {
    public final PolygonOptions target;

	@Override
	public final void accept(Object hole) {
        PolygonOptions target = this.target;
        // The argument must be a List of LatLng, or the cast throws.
        target.addHole((List<LatLng>) hole);
    }

    public HoleAdder(PolygonOptions target) {
        this.target = target;
    }
}
