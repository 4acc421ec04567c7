package app.android.control;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * A control over a view of the screen: hidden means GONE, and a click on the view runs the action
 * that the presenter set. The value is the view's text; a screen overrides setValue to show it
 * elsewhere.
 */
public class ButtonControl<T> extends NavigationControl<T> {
    public final View view;

    public ButtonControl(Activity activity, int id) {
        view = activity.findViewById(id);
    }

    @Override
    public void setValue(T value) {
        ((TextView) view).setText(value == null ? null : value.toString());
    }

    @Override
    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    @Override
    public void setClickAction(Runnable action) {
        super.setClickAction(action);
        view.setOnClickListener(action == null ? null : clicked -> click());
    }
}
