package app.ui.event;

/**
 * What a view tells its presenter.
 */
public interface ViewEvent {
}
