package app.ui.control;

/**
 * Shows that the screen is working.
 */
public interface ProgressControl {
    void setVisible(boolean visible);
}
