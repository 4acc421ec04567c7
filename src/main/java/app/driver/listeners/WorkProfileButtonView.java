package app.driver.listeners;

import android.view.View;

import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import app.client.common.ui.flow.Destination;
import app.client.common.ui.widget.NavigationWidget;
import app.ui.flow.Image;

public class WorkProfileButtonView implements NavigationWidget {
    public final DriverWorkProfileActivity activity;

    @Override
    public void setVisible(boolean visible) {
        // Hidden uses INVISIBLE, so the button keeps its space in the layout.
        this.activity.imageButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public WorkProfileButtonView(DriverWorkProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.activity.imageButton.setEnabled(enabled);
    }

    /**
     * The value must be an Image, or the cast fails.
     */
    @Override
    public void setValue(Destination<?> value) {
        this.activity.imageButton.setImage((Image) value);
    }

    @Override
    public void setOnClick(Runnable runnable) {
        // The runnable is wrapped so that a click on the image button runs it.
        this.activity.imageButton.setOnClickListener(new RunnableClickListener(runnable));
    }
}
