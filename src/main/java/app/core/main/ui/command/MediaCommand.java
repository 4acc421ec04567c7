package app.core.main.ui.command;

import app.ui.event.ViewEvent;

/**
 * What a media view asks of its presenter.
 */
public class MediaCommand implements ViewEvent {
    public final Type type;
    public final Object payload;

    public MediaCommand(Type type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public enum Type {
        SET_IMAGE
    }
}
