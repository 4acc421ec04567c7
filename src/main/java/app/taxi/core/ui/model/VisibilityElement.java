/*
 * A Widget subtype that declares no members of its own.
 */
package app.taxi.core.ui.model;

import app.main.core.ui.widget.Widget;

public interface VisibilityElement extends Widget {
}
