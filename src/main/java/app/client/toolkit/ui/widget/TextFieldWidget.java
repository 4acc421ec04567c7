/*
 * A text widget that adds nothing beyond showing a String.
 */
package app.client.toolkit.ui.widget;

import app.client.common.ui.widget.TextWidget;

public interface TextFieldWidget extends TextWidget {
}
