package ui.binding.bridge;

import app.client.common.function.Mapper;
import e.f.a.b.binding.BindingHost;
import app.client.common.ui.widget.IntegerWidget;

/**
 * Binds integer values to their widget.
 *
 * @param <TBaseView> type representing the common base for views
 */
public class IntegerBinding<TBaseView> extends PropertyBinding<TBaseView, IntegerWidget, Integer> {
    public IntegerBinding(BindingHost<TBaseView> host, Mapper<TBaseView, IntegerWidget> widgetMapper, String hint) {
        // The String given is passed on as the widget's hint; the Integer value goes through
        // valueProperty.
        super(host, widgetMapper, hint);
    }
}
