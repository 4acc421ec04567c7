package app.driver.listeners;

import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import app.client.common.ui.widget.TextWidget;

/**
 * Error element for the work profile input. Enabling and showing do nothing, and only the value
 * matters.
 */
public class WorkProfileErrorView implements TextWidget {
    public final DriverWorkProfileActivity activity;

    @Override
    public void setEnabled(boolean z) {
    }

    @Override
    public void setVisible(boolean z) {
    }

    public WorkProfileErrorView(DriverWorkProfileActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void setValue(String obj) {
        // The value must be a String or null, since it is cast before being shown as the layout
        // error.
        this.activity.inputLayout.setError((String) obj);
    }
}
