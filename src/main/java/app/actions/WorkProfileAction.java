package app.actions;

import core.ui.mvi.Action;

/**
 * What the work-profile editor shows; ProfilePresenter switches on the order of Type.
 */
public class WorkProfileAction implements Action {
    public final Type type;
    public final Object payload;

    public WorkProfileAction(Type type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public enum Type {
        LICENSE, NAME, IMAGE, LICENSE_ERROR, ENABLED
    }
}
