/*
 * A section that expands and collapses: callers set its state, a click action and a callback, and
 * each StateChange the callback receives carries the new state.
 */
package app.client.common.ui.widget;

import app.client.common.function.Callback;
import app.main.core.ui.widget.Widget;

public interface ExpandableWidget extends Widget {
    void setState(State state);

    void setOnClick(Runnable action);

    void setOnStateChanged(Callback<StateChange> callback);

    /**
     * The order matters: ExpandableBinding.toggleState goes from ordinal 0 to 1 and back.
     */
    enum State {
        EXPAND, COLLAPSE
    }

    /**
     * Holds the state that a change led to.
     */
    final class StateChange {
        public final State state;

        public StateChange(State state) {
            this.state = state;
        }
    }
}
