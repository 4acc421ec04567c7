/*
 * Lets the work-profile activity's input layout act as a text widget that shows its value as the
 * layout's error text. Calls to enable or show it have no effect.
 */
package app.driver.listeners;

import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import app.client.common.ui.widget.TextWidget;

public class WorkProfileErrorView implements TextWidget {
    public final DriverWorkProfileActivity activity;

    /**
     * Empty on purpose in effect: the error text is the only state this widget applies.
     */
    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public void setVisible(boolean visible) {
    }

    public WorkProfileErrorView(DriverWorkProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setValue(String error) {
        // The value, a String or null, is shown as the layout error.
        this.activity.inputLayout.setError(error);
    }
}
