/*
 * A widget of items of type T that adds nothing to Widget.
 */
package app.main.core.ui.widget;

public interface ItemsWidget<T> extends Widget {
}
