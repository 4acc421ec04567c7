/*
 * A part of a view that can be shown or hidden, and enabled or disabled.
 */
package app.main.core.ui.widget;

public interface Widget {
    void setVisible(boolean visible);

    void setEnabled(boolean enabled);
}
