package ui.binding.bridge;

import app.client.common.function.Callback;
import app.client.common.function.Mapper;
import e.f.a.b.binding.BindingHost;
import e.f.a.b.binding.VisibilityBinder;
import app.client.common.ui.widget.ExpandableWidget;

/**
 * Binds to an element that can be expanded and collapsed.
 *
 * @param <TBaseView> type representing the common base for views
 */
public class ExpandableBinding<TBaseView> extends VisibilityBinder<TBaseView, ExpandableWidget> {
    /** Run on a click of the expandable. */
    public Runnable expandAction;

    /** Notified upon expand state changes. */
    public Callback<ExpandableWidget.StateChange> stateListener;
    public final VisibilityBinder<TBaseView, ExpandableWidget>.BoundValue<ExpandableWidget.State> expandState;

    public ExpandableBinding(BindingHost<TBaseView> host, Mapper<TBaseView, ExpandableWidget> widgetMapper) {
        super(host, widgetMapper);
        // The state starts as EXPAND until it is set otherwise.
        expandState = new BoundValue<>(this, ExpandableWidget.State.EXPAND, ExpandableWidget::setState);
    }

    @Override
    public void attach(ExpandableWidget widget) {
        super.attach(widget);
        // The current visibility and state are pushed on attach so the new widget matches the
        // binding at once.
        widget.setVisible(visible.value);
        widget.setState(expandState.value);
        // A new runner and forwarder are made on each attach; detach clears both.
        widget.setOnClick(new ExpandRunner(this));
        widget.setOnStateChanged(new StateChangeForwarder(this));
    }

    @Override
    public void detach(ExpandableWidget widget) {
        widget.setOnClick(null);
        widget.setOnStateChanged(null);
        super.detach(widget);
    }

    /** Switches to the other state; states beyond the first two are left unchanged. */
    public void toggleState() {
        // This depends on the declaration order of State: ordinal 0 switches to COLLAPSE and
        // ordinal 1 to EXPAND, while any other ordinal returns with no change.
        int ordinal = expandState.value.ordinal();
        ExpandableWidget.State nextState;
        if (ordinal != 0) {
            if (ordinal != 1) {
                return;
            }
            nextState = ExpandableWidget.State.EXPAND;
        } else {
            nextState = ExpandableWidget.State.COLLAPSE;
        }
        expandState.set(nextState);
    }

    public ExpandableWidget.State getState() {
        // This returns the value held by the binding, whether or not a widget is attached.
        return expandState.value;
    }
}
