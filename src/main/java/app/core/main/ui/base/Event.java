package app.core.main.ui.base;

/**
 * A message that a channel takes in.
 */
public interface Event {
}
