package e.f.e.h.b.attention;

import app.taxi.core.ui.Flow;
import ui.binding.bridge.MappedBinding;
import app.ui.flow.DrawableImage;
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
        MappedBinding mappedBinding = viewPresenter.headerBinding;
        StatusSupplier statusSupplier = new StatusSupplier(this);
        mappedBinding.mappedValue.bind(statusSupplier);
        // The image is a fixed one that is set once, not bound.
        viewPresenter.secondaryBinding.mappedValue.set(new DrawableImage("attention"));
        MappedBinding mappedBinding2 = viewPresenter.footerBinding;
        OptionSupplier optionSupplier = new OptionSupplier(this);
        mappedBinding2.mappedValue.bind(optionSupplier);
        MappedBinding mappedBinding3 = viewPresenter.primaryBinding;
        ValueSupplier valueSupplier = new ValueSupplier(this);
        mappedBinding3.mappedValue.bind(valueSupplier);
        // The value item's action shows attention on the view, if one is attached.
        viewPresenter.primaryBinding.clickAction = new AttentionRefresher(this);
        MappedBinding mappedBinding4 = viewPresenter.tertiaryBinding;
        LastStateSupplier lastStateSupplier = new LastStateSupplier(this);
        mappedBinding4.mappedValue.bind(lastStateSupplier);
        // The last-state item's action dismisses this presenter.
        viewPresenter.tertiaryBinding.clickAction = this::dismiss;
    }
}
