package app.driver.listeners;

import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import app.ui.flow.ImageData;
import app.ui.widget.ButtonElement;

public class WorkProfileButtonView implements ButtonElement {
    public final DriverWorkProfileActivity activity;

    @Override
    public void setVisible(boolean z) {
        // Hidden uses INVISIBLE (4), so the button keeps its space in the layout.
        this.activity.imageButton.setVisibility(z ? 0 : 4);
    }

    public WorkProfileButtonView(DriverWorkProfileActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void setEnabled(boolean z) {
        this.activity.imageButton.setEnabled(z);
    }

    /**
     * The value must be ImageData, or the cast fails.
     */
    @Override
    public void setValue(Object obj) {
        this.activity.imageButton.setImage((ImageData) obj);
    }

    @Override
    public void setClickHandler(Runnable runnable) {
        // The runnable is wrapped so that a click on the image button runs it.
        this.activity.imageButton.setOnClickListener(new RunnableClickListener(runnable));
    }
}
