package app.core.sdk.util;

/**
 * A channel's view reference as view() reads it: the view attached then, or null.
 */
public class Ref<T> {
    public final T value;

    public Ref(T value) {
        this.value = value;
    }
}
