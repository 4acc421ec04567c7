package app.android.control;

import android.app.Activity;

import app.ui.control.ProgressControl;

/**
 * A progress view of the screen, shown while the screen works.
 */
public class ViewProgressControl<T> extends ButtonControl<T> implements ProgressControl {
    public ViewProgressControl(Activity activity, int id) {
        super(activity, id);
    }
}
