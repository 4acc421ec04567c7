/*
 * A text widget that also runs an action when clicked.
 */
package app.client.common.ui.widget;

public interface ButtonWidget extends TextWidget {
    void setOnClick(Runnable action);
}
