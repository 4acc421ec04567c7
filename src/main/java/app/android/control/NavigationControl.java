package app.android.control;

import app.ui.control.Control;

/**
 * A control that a click acts on, such as the screen's way back: a click runs the action that the
 * presenter set. By itself it shows nothing; a screen overrides setVisible to show or hide its
 * navigation.
 */
public class NavigationControl<T> implements Control<T> {
    public Runnable clickAction;

    @Override
    public void setValue(T value) {
    }

    @Override
    public void setVisible(boolean visible) {
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public void setClickAction(Runnable action) {
        clickAction = action;
    }

    @Override
    public void click() {
        if (clickAction != null) {
            clickAction.run();
        }
    }
}
