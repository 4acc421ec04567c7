/*
 * Wires the attention screen's presenter to its view. The constructor builds a ViewPresenter over
 * this presenter and binds the header, footer, primary and tertiary slots to suppliers. Each
 * supplier reads one field of the current state whenever it is asked for a value. The secondary
 * slot gets a fixed image. A click on the primary slot asks the view to show attention, and a
 * click on the tertiary slot dismisses the screen.
 */
package e.f.e.h.b.attention;

import app.taxi.core.ui.Flow;
import ui.binding.bridge.MappedBinding;
import app.ui.flow.DrawableImage;
import app.ui.flow.ViewPresenter;
import app.taxi.driver.flow.presenter.DriverPresenter;
import app.taxi.driver.flow.state.FlowEvent;
import app.taxi.driver.flow.state.FlowState;

public class AttentionModule
extends DriverPresenter<AttentionScreen> {
    public AttentionModule(Flow<FlowState, FlowEvent> flow) {
        super(flow);
        ViewPresenter viewPresenter = new ViewPresenter<>(this);
        MappedBinding headerBinding = viewPresenter.headerBinding;
        StatusSupplier statusSupplier = new StatusSupplier(this);
        headerBinding.mappedValue.bind(statusSupplier);
        // The image is a fixed one that is set once, not bound.
        viewPresenter.secondaryBinding.mappedValue.set(new DrawableImage("attention"));
        MappedBinding footerBinding = viewPresenter.footerBinding;
        OptionSupplier optionSupplier = new OptionSupplier(this);
        footerBinding.mappedValue.bind(optionSupplier);
        MappedBinding primaryBinding = viewPresenter.primaryBinding;
        ValueSupplier valueSupplier = new ValueSupplier(this);
        primaryBinding.mappedValue.bind(valueSupplier);
        // The click goes through AttentionRefresher, which does nothing while no view is attached.
        viewPresenter.primaryBinding.clickAction = new AttentionRefresher(this);
        MappedBinding tertiaryBinding = viewPresenter.tertiaryBinding;
        LastStateSupplier lastStateSupplier = new LastStateSupplier(this);
        tertiaryBinding.mappedValue.bind(lastStateSupplier);
        viewPresenter.tertiaryBinding.clickAction = this::dismiss;
    }
}
