/*
 * Forwards a compound button's new checked state to a callback as a boxed Boolean; with a null
 * callback the listener does nothing.
 */
package e.f.e.h.ui;

import android.widget.CompoundButton;

import app.taxi.core.function.Callback;

public final class CheckChangeAdapter
implements CompoundButton.OnCheckedChangeListener {
    public final Callback listener;

    public CheckChangeAdapter(Callback callback) {
        this.listener = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Callback callback = this.listener;
        if (callback != null) {
            callback.invoke(isChecked);
        }
    }
}
