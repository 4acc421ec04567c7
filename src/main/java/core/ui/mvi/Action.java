package core.ui.mvi;

import app.core.main.ui.base.Event;

/**
 * What the domain tells a screen presenter to show.
 */
public interface Action extends Event {
}
