package app.taxi.core.ui.model;

import app.client.common.ui.widget.TextWidget;

/**
 * A text that shows or hides.
 */
public interface TextElement extends TextWidget {
}
