/*
 * Runs an action only on the key-down event of Enter, so one press does not run it twice.
 */
package e.f.e.h.ui;

import android.view.KeyEvent;
import android.view.View;

public final class KeyEnterRunner
implements View.OnKeyListener {
    public final Runnable action;

    public KeyEnterRunner(Runnable runnable) {
        this.action = runnable;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        Runnable runnable = this.action;
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER && runnable != null) {
            runnable.run();
        }
        // Returns false, so the key event is not consumed and still reaches other handlers.
        return false;
    }
}
