package app.ui.event;

/**
 * Carries a presenter's commands C to a view V and the view's events E back.
 */
public interface EventChannel<V, C, E> {
    void handleEvent(C command);
}
