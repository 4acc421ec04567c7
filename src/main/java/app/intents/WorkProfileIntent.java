/*
 * Pairs one kind of driver action with an optional value; the one-argument constructor leaves
 * payload null, for actions that carry none.
 */
package app.intents;

import core.ui.mvi.UserIntent;

/**
 * What the driver does in the work-profile editor.
 */
public class WorkProfileIntent implements UserIntent {
    public final Type type;
    public final Object payload;

    public WorkProfileIntent(Type type) {
        this(type, null);
    }

    public WorkProfileIntent(Type type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public enum Type {
        LICENSE_CHANGED, NAME_CHANGED, EDIT_IMAGE, SAVE, EXIT, SET_IMAGE
    }
}
