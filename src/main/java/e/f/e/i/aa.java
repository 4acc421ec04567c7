package e.f.e.i;

import e.f.a.k.j.l4;

/**
 * Where the passenger is.
 */
public class aa {
    public final l4 c;

    public aa(l4 place) {
        this.c = place;
    }
}
