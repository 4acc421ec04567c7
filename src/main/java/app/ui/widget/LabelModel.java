package app.ui.widget;

import app.client.common.ui.widget.TextWidget;

/**
 * A label that a view presenter binds.
 */
public interface LabelModel extends TextWidget {
}
