/*
 * A clickable widget that shows a Destination as its value.
 */
package app.client.common.ui.widget;

import app.client.common.ui.flow.Destination;

public interface NavigationWidget extends HasValue<Destination<?>> {
    void setOnClick(Runnable action);
}
