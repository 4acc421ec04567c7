/*
 * A text widget for a summary, with no members beyond TextWidget.
 */
package app.common.framework.ui.source;

import app.client.common.ui.widget.TextWidget;

public interface SummarySource extends TextWidget {
}
