package e.f.e.i;

import e.f.a.k.j.Place;

/**
 * Where the passenger is.
 */
public class PassengerPlace {
    public final Place place;

    public PassengerPlace(Place place) {
        this.place = place;
    }
}
