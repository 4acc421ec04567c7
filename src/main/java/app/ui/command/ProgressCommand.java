package app.ui.command;

import app.ui.event.Command;

/**
 * Shows or hides a screen's progress.
 */
public class ProgressCommand implements Command {
    public final Type type;

    public ProgressCommand(Type type) {
        this.type = type;
    }

    public enum Type {
        SHOW_PROGRESS, HIDE_PROGRESS
    }
}
