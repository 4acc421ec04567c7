package e.f.e.f.e;

import e.f.a.o.MaybeValue;

import io.reactivex.Maybe;

public final class Places {
    /**
     * No place: a request goes on without one.
     */
    public static final Maybe<MaybeValue> NONE = Maybe.just(MaybeValue.EMPTY);
}
