/*
 * Adapts a TextView subclass to the button widget interfaces: setValue writes its text, and
 * setOnClick wraps a Runnable as its click listener.
 */
package platform.widget;

import android.widget.TextView;

import app.android.widget.ViewWidget;
import app.client.common.ui.widget.ButtonWidget;
import app.driver.listeners.RunnableClickListener;
import app.ui.widget.ButtonModel;

/**
 * A button widget: its label and its clicks.
 */
public class ButtonView<T extends TextView> extends ViewWidget<T> implements ButtonWidget, ButtonModel {
    public ButtonView(T button) {
        super(button);
    }

    @Override
    public void setValue(String value) {
        target.setText(value);
    }

    @Override
    public void setOnClick(Runnable action) {
        // A null action clears any listener instead of wrapping null.
        target.setOnClickListener(action == null ? null : new RunnableClickListener(action));
    }
}
