/*
 * Drives an expandable section from a ViewGroup's first two children. A click on the header, child
 * 0, runs the action that was set. setState shows child 1 for EXPAND and sets it to GONE for
 * COLLAPSE. Each real change of state is passed to the state-change callback.
 */
package app.android.widget;

import android.view.View;
import android.view.ViewGroup;

import app.client.common.function.Callback;
import app.client.common.ui.widget.ExpandableWidget;
import app.driver.listeners.RunnableClickListener;

/**
 * A group whose first child is the header and whose second child shows only while expanded.
 */
public class ExpandableView extends ViewWidget<ViewGroup> implements ExpandableWidget {
    public Callback<StateChange> callback;
    public State state;

    public ExpandableView(ViewGroup group) {
        super(group);
    }

    @Override
    public void setState(State state) {
        // Setting the same state again does nothing and fires no callback; the first call always
        // goes through because state starts out null.
        if (state == this.state) {
            return;
        }
        this.state = state;
        target.getChildAt(1).setVisibility(state == State.EXPAND ? View.VISIBLE : View.GONE);
        final Callback<StateChange> callback = this.callback;
        if (callback != null) {
            callback.call(new StateChange(state));
        }
    }

    @Override
    public void setOnClick(Runnable action) {
        target.getChildAt(0).setOnClickListener(action == null ? null : new RunnableClickListener(action));
    }

    @Override
    public void setOnStateChanged(Callback<StateChange> callback) {
        this.callback = callback;
    }
}
