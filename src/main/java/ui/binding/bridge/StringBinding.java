package ui.binding.bridge;

import app.client.common.function.Mapper;
import e.f.a.b.binding.BindingHost;
import app.client.common.ui.widget.StringWidget;

/**
 * Binds string values to their widget.
 *
 * @param <TBaseView> type representing the common base for views
 */
public class StringBinding<TBaseView> extends PropertyBinding<TBaseView, StringWidget, String> {
    public StringBinding(BindingHost<TBaseView> host, Mapper<TBaseView, StringWidget> widgetMapper, String hint) {
        // The String given is passed on as the widget's hint; the String value goes through
        // valueProperty.
        super(host, widgetMapper, hint);
    }
}
