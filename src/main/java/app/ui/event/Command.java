package app.ui.event;

import app.core.main.ui.base.Event;

/**
 * What a presenter tells its view's channel.
 */
public interface Command extends Event {
}
