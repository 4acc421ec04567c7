/*
 * A TextWidget subtype that declares no members of its own.
 */
package app.taxi.core.ui.model;

import app.client.common.ui.widget.TextWidget;

public interface LabelElement extends TextWidget {
}
