package app.views;

import android.view.View;
import android.view.ViewTreeObserver;

import core.function.Predicate;

/** Waits for a layout after which the view passes the check, then stops listening and runs the action. */
public class ConditionalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Predicate<View> check;
    private final View view;
    private final Runnable action;

    public ConditionalLayoutListener(Predicate<View> check, View view, Runnable action) {
        this.check = check;
        this.view = view;
        this.action = action;
    }

    @Override
    public void onGlobalLayout() {
        if (check.test(view)) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            action.run();
        }
    }
}
