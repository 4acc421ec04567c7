package app.core.sdk.func;

/**
 * Does its update on the view that it is given.
 */
public interface Consumer {
    void accept(Object value);
}
