package app.ui.view;

/**
 * The view of a container's current child screen.
 */
public interface ChildScreenView {
}
