/*
 * Registered on the expandable widget at attach; each reported StateChange goes to stateListener,
 * and nothing here updates expandState.
 */
package ui.binding.bridge;

import app.client.common.function.Callback;
import app.client.common.ui.widget.ExpandableWidget;

/** Invoked whenever the expand state was modified; passes the change to the registered listener. */
public final class StateChangeForwarder implements Callback<ExpandableWidget.StateChange> {
    public final ExpandableBinding<?> binding;

    @Override
    public final void call(ExpandableWidget.StateChange change) {
        ExpandableBinding<?> binding = this.binding;
        // Read at call time, so a listener assigned after attach still receives changes.
        Callback<ExpandableWidget.StateChange> stateListener = binding.stateListener;
        if (stateListener != null) {
            stateListener.call(change);
        }
    }

    public StateChangeForwarder(ExpandableBinding<?> binding) {
        this.binding = binding;
    }
}
