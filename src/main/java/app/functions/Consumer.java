package app.functions;

/**
 * The driver screens' callbacks: each takes the screen's presenter, or the changed value.
 */
public interface Consumer extends app.core.function.Consumer<Object> {
}
