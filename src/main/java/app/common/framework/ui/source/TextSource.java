/*
 * A text widget for plain text, with no members beyond TextWidget.
 */
package app.common.framework.ui.source;

import app.client.common.ui.widget.TextWidget;

public interface TextSource extends TextWidget {
}
