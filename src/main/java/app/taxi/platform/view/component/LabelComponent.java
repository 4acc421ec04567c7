package app.taxi.platform.view.component;

import app.client.common.ui.widget.TextWidget;

/**
 * A label that shows what kind of thing its value names.
 */
public interface LabelComponent extends TextWidget {
}
