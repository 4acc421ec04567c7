/*
 * A widget of list items of type T, with no members beyond ItemsWidget.
 */
package app.common.framework.ui.source;

import app.main.core.ui.widget.ItemsWidget;

public interface ListSource<T> extends ItemsWidget<T> {
}
