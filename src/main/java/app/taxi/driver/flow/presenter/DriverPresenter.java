package app.taxi.driver.flow.presenter;

import io.reactivex.Observable;

import app.cache.rx.SingletonHolder;
import app.taxi.core.ui.Flow;
import app.taxi.driver.flow.state.FlowEvent;
import app.taxi.driver.flow.state.FlowState;
import e.f.a.b.binding.BindingHost;

/**
 * A presenter of the driver flow: its bindings show the flow's state on the attached view, and read
 * it again each time it changes.
 */
public abstract class DriverPresenter<V> extends BindingHost<V> {
    public final Flow<FlowState, FlowEvent> flow;
    public V view;

    public DriverPresenter(Flow<FlowState, FlowEvent> flow) {
        this.flow = flow;
    }

    public Object getView() {
        return view;
    }

    public FlowState getState() {
        return flow.states.getValue();
    }

    public void dismiss() {
        flow.events.onNext(FlowEvent.DISMISSED);
    }

    public void attach(V view) {
        this.view = view;
        notifyViewChanged(view);
    }

    public void detach(V view) {
        notifyViewDetached(view);
        this.view = null;
    }

    @Override
    public Observable<SingletonHolder> scheduler() {
        return flow.states.map(state -> SingletonHolder.INSTANCE);
    }
}
