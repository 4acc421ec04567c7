package app.taxi.core.function;

/**
 * A value read on each call; the bindings read it as the app's one ValueProvider.
 */
public interface ValueProvider<T> extends app.function.ValueProvider<T> {
}
