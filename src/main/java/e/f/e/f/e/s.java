package e.f.e.f.e;

import e.f.a.o.MaybeValue;

import io.reactivex.Maybe;

public final class s {
    /**
     * No place: a request goes on without one.
     */
    public static final Maybe<MaybeValue> b = Maybe.just(MaybeValue.EMPTY);
}
