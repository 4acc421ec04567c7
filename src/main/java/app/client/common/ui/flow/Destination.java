package app.client.common.ui.flow;

/**
 * A value that a navigation or destination widget shows.
 */
public interface Destination<T> {
}
