package app.ui.command;

import app.function.ValueProvider;
import app.ui.event.Command;

/**
 * What the account status screen shows. The channel dispatches on the type's ordinal.
 */
public class ConnectionStatusCommand implements Command {
    public final Type type;
    public final Object payload;

    public ConnectionStatusCommand(Type type) {
        this(type, null);
    }

    public ConnectionStatusCommand(Type type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public enum Type {
        START_APP_UPDATE, SET_TEXTS, SHOW_PROGRESS, HIDE_PROGRESS, SHOW_BUTTONS, UPDATE_TIME,
        SHOW_UPDATE_AVAILABLE_SWITCH, HIDE_UPDATE_AVAILABLE_SWITCH, SHOW_DEMO_IMAGE, SHOW_PROD_IMAGE
    }

    /**
     * The title and the text, read when they are shown.
     */
    public static class Texts {
        public final ValueProvider<String> title;
        public final ValueProvider<String> subtitle;

        public Texts(ValueProvider<String> title, ValueProvider<String> subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }
    }
}
