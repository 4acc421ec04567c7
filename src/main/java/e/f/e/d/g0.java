package e.f.e.d;

import e.f.e.i.s9;

/**
 * An order with a status.
 */
public interface g0 {
    s9 n0();
}
