package e.f.e.h.b.attention;

import app.taxi.core.ui.Flow;
import ui.binding.bridge.MappedBinding;
import app.ui.flow.ViewPresenter;
import app.taxi.driver.flow.presenter.DriverPresenter;
import app.taxi.driver.flow.state.FlowEvent;
import app.taxi.driver.flow.state.FlowState;

/**
 * Presenter that binds its state to a ViewPresenter's items. Each supplier calls getState on every
 * read, so bound items reflect the state at read time.
 */
public class AttentionModule
extends DriverPresenter<AttentionScreen> {
    public AttentionModule(Flow<FlowState, FlowEvent> flow) {
        super(flow);
        ViewPresenter viewPresenter = new ViewPresenter<>(this);
        MappedBinding mappedBinding = viewPresenter.statusItem;
        StatusSupplier statusSupplier = new StatusSupplier(this);
        mappedBinding.value.bind(statusSupplier);
        // The type item is a fixed string that is set once, not bound.
        viewPresenter.typeItem.value.set("attention");
        MappedBinding mappedBinding2 = viewPresenter.optionItem;
        OptionSupplier optionSupplier = new OptionSupplier(this);
        mappedBinding2.value.bind(optionSupplier);
        MappedBinding mappedBinding3 = viewPresenter.valueItem;
        ValueSupplier valueSupplier = new ValueSupplier(this);
        mappedBinding3.value.bind(valueSupplier);
        // The value item's action shows attention on the view, if one is attached.
        viewPresenter.valueItem.action = new AttentionRefresher(this);
        MappedBinding mappedBinding4 = viewPresenter.lastStateItem;
        LastStateSupplier lastStateSupplier = new LastStateSupplier(this);
        mappedBinding4.value.bind(lastStateSupplier);
        // The last-state item's action dismisses this presenter.
        viewPresenter.lastStateItem.action = this::dismiss;
    }
}
