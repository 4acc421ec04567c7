/*
 * Runs an action when the keyboard's Done action fires in a text field; other editor actions are
 * ignored.
 */
package e.f.e.h.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionRunner
implements TextView.OnEditorActionListener {
    public final Runnable action;

    public EditorActionRunner(Runnable runnable) {
        this.action = runnable;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Runnable runnable = this.action;
        if (actionId == EditorInfo.IME_ACTION_DONE && runnable != null) {
            runnable.run();
        }
        // Returning false leaves the event unconsumed, so the text view's default handling for the
        // action still runs.
        return false;
    }
}
