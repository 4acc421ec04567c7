package core.ui.mvi;

import app.ui.event.ViewEvent;

/**
 * What the user asked for on a screen, as its presenter's controller gets it.
 */
public interface UserIntent extends ViewEvent {
}
