package app.driver.listeners;

import android.widget.EditText;

import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import app.android.widget.EditTextWidget;

public class WorkProfileFieldView extends EditTextWidget {
    public final DriverWorkProfileActivity activity;

    public WorkProfileFieldView(DriverWorkProfileActivity activity2, EditText editText) {
        super(editText);
        this.activity = activity2;
    }

    /**
     * Visibility toggles the whole input layout, not just the text field. Hidden means GONE.
     */
    @Override
    public void setVisible(boolean z) {
        this.activity.inputLayout.setVisibility(z ? 0 : 8);
    }
}
