package app.ui.control;

/**
 * A control of a screen that its presenter works: the value shown, visible, enabled, and what a
 * click does.
 */
public interface Control<T> {
    void setValue(T value);

    void setVisible(boolean visible);

    void setEnabled(boolean enabled);

    void setClickAction(Runnable action);

    /**
     * Does what a click on the control does.
     */
    void click();
}
