package e.f.e.f.e;

import e.f.a.o.p_2;

import io.reactivex.Maybe;

public final class s {
    /**
     * No place: a request goes on without one.
     */
    public static final Maybe<p_2> b = Maybe.just(p_2.b);
}
