/*
 * A text widget with a style, of which only NORMAL exists.
 */
package app.client.common.ui.widget;

public interface StyledTextWidget extends TextWidget {
    enum Style {
        NORMAL
    }
}
