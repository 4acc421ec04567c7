/*
 * A StringWidget subtype that declares no members of its own.
 */
package app.taxi.platform.view.component;

import app.client.common.ui.widget.StringWidget;

public interface InputComponent extends StringWidget {
}
