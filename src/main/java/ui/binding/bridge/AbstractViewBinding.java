package ui.binding.bridge;

import app.client.common.function.Mapper;
import e.f.a.b.binding.BindingHost;
import app.client.common.ui.flow.Destination;
import app.client.common.ui.widget.DestinationWidget;

/**
 * Binds a destination to its widget.
 *
 * @param <TBaseView> type representing the common base for views
 */
public abstract class AbstractViewBinding<TBaseView> extends MappedBinding<TBaseView, DestinationWidget, Destination<?>, Destination<?>> {
    public AbstractViewBinding(BindingHost<TBaseView> host, Mapper<TBaseView, DestinationWidget> widgetMapper) {
        // The destination is written to the widget unchanged; DestinationCaster only checks the type by
        // casting.
        super(host, widgetMapper, DestinationCaster.INSTANCE);
    }
}
