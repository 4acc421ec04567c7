package e.f.a.o;

import app.core.util.OptionalValue;

/**
 * An optional value that tells whether it is there.
 */
public class MaybeValue<T> extends OptionalValue<T> {
    public static final MaybeValue EMPTY = new MaybeValue<>(null);
    public MaybeValue(T value) {
        super(value);
    }

    public boolean isPresent() {
        return value != null;
    }
}
