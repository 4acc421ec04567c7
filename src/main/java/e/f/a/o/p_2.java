package e.f.a.o;

import app.core.util.OptionalValue;

/**
 * An optional value under the names that the driver's controllers use: a is the value, b the empty
 * one, b() whether there is a value.
 */
public class p_2<T> extends OptionalValue<T> {
    public static final p_2 b = new p_2<>(null);
    public final T a;

    public p_2(T value) {
        super(value);
        this.a = value;
    }

    public boolean b() {
        return a != null;
    }
}
