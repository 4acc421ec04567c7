/*
 * Ties a CompoundButton to callbacks. The widget registers itself as the button's checked-change
 * listener. Each user toggle first reports the new state to the value callback, then runs the on
 * or the off action. setValue writes the checked state with the writing flag raised, so the
 * listener returns at once for states that this code sets itself.
 */
package app.android.widget;

import android.widget.CompoundButton;

import app.client.common.function.Callback;
import app.client.common.ui.widget.CheckBoxWidget;
import app.client.common.ui.widget.ToggleWidget;

/**
 * A check box or switch: its checked state as a value, and its toggles. A state written by the
 * binding is not reported back.
 */
public class CompoundButtonWidget extends ViewWidget<CompoundButton> implements CheckBoxWidget, ToggleWidget, CompoundButton.OnCheckedChangeListener {
    public Callback<Boolean> callback;
    public Runnable onAction;
    public Runnable offAction;
    /**
     * True only while setValue writes; setChecked calls the listener at once, inside the call, so
     * the flag must be raised before it and cleared after it.
     */
    public boolean writing;

    public CompoundButtonWidget(CompoundButton button) {
        super(button);
        button.setOnCheckedChangeListener(this);
    }

    @Override
    public void setValue(Boolean value) {
        writing = true;
        // A null value unchecks the button, since only Boolean.TRUE counts as checked.
        target.setChecked(Boolean.TRUE.equals(value));
        writing = false;
    }

    @Override
    public void setOnValueChanged(Callback<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public void setOnToggleOn(Runnable action) {
        this.onAction = action;
    }

    @Override
    public void setOnToggleOff(Runnable action) {
        this.offAction = action;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (writing) {
            return;
        }
        final Callback<Boolean> callback = this.callback;
        if (callback != null) {
            callback.call(checked);
        }
        final Runnable action = checked ? onAction : offAction;
        if (action != null) {
            action.run();
        }
    }
}
