/*
 * Extends the core Widget type and adds no methods of its own.
 */
package app.ui.widget;

import app.main.core.ui.widget.Widget;

public interface ViewElement extends Widget {
}
