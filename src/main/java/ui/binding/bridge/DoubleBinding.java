package ui.binding.bridge;

import app.client.common.function.Mapper;
import e.f.a.b.binding.BindingHost;
import app.client.toolkit.ui.widget.DoubleWidget;

/**
 * Binds double values to their widget.
 *
 * @param <TBaseView> type representing the common base for views
 */
public class DoubleBinding<TBaseView> extends PropertyBinding<TBaseView, DoubleWidget, Double> {
    /**
     * The String given is only the hint; the Double value is bound separately through valueProperty.
     */
    public DoubleBinding(BindingHost<TBaseView> host, Mapper<TBaseView, DoubleWidget> widgetMapper, String hint) {
        super(host, widgetMapper, hint);
    }
}
