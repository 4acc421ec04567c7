package app.core.sdk.main.domain.lifecycle;

/**
 * A view that lives as long as its screen.
 */
public interface ViewLifecycle {
}
