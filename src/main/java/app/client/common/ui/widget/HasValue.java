/*
 * The base of widgets that take one value of type T to show.
 */
package app.client.common.ui.widget;

import app.main.core.ui.widget.Widget;

public interface HasValue<T> extends Widget {
    void setValue(T value);
}
