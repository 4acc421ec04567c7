package app.core.util;

/**
 * A value that may be null, as an item of a stream that cannot carry null.
 */
public class OptionalValue<T> {
    public static final OptionalValue EMPTY = new OptionalValue<>(null);

    public final T value;

    public OptionalValue(T value) {
        this.value = value;
    }

    public static <T> OptionalValue<T> of(T value) {
        return new OptionalValue<>(value);
    }

    public T orNull() {
        return value;
    }
}
