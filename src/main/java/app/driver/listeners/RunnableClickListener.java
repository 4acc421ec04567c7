/*
 * Adapts a Runnable to a view click listener. It runs the action on every click and ignores the
 * clicked view.
 */
package app.driver.listeners;

import android.view.View;

public final class RunnableClickListener implements View.OnClickListener {
    public final Runnable action;

    public RunnableClickListener(Runnable runnable) {
        this.action = runnable;
    }

    @Override
    public final void onClick(View view) {
        this.action.run();
    }
}
