/*
 * A widget that runs one action when toggled on and another when toggled off.
 */
package app.client.common.ui.widget;

import app.main.core.ui.widget.Widget;

public interface ToggleWidget extends Widget {
    void setOnToggleOn(Runnable action);

    void setOnToggleOff(Runnable action);
}
