package e.f.e.i;

import e.f.a.k.j.Place;

/**
 * Where the passenger is.
 */
public class aa {
    public final Place c;

    public aa(Place place) {
        this.c = place;
    }
}
