/*
 * An edit-text widget for the work profile whose visibility is applied to the activity's whole
 * input layout rather than to the edit text alone.
 */
package app.driver.listeners;

import android.view.View;
import android.widget.EditText;

import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import app.android.widget.EditTextWidget;

public class WorkProfileFieldView extends EditTextWidget {
    public final DriverWorkProfileActivity activity;

    public WorkProfileFieldView(DriverWorkProfileActivity activity, EditText editText) {
        super(editText);
        this.activity = activity;
    }

    @Override
    public void setVisible(boolean visible) {
        // GONE removes the layout, including its error line, from the space it takes.
        this.activity.inputLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
