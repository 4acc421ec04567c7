package e.f.e.k;

import e.f.e.i.m6;
import e.f.e.i.s9;

public final class c_2 {
    /**
     * The status that cancels an order for the reason.
     */
    public static s9 b(m6 reason) {
        return reason == m6.NO_SHOW ? s9.PASSENGER_NO_SHOW : s9.CANCELED_BY_DRIVER;
    }
}
