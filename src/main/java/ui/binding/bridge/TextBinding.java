package ui.binding.bridge;

import app.client.common.function.Mapper;
import e.f.a.b.binding.BindingHost;
import app.client.common.ui.widget.TextWidget;

/**
 * Base text-based binding.
 *
 * @param <TBaseView> type representing the common base for views
 * @param <TWidget> type representing the widget this object can be bound to
 */
public abstract class TextBinding<TBaseView, TWidget extends TextWidget> extends MappedBinding<TBaseView, TWidget, String, String> {
    public TextBinding(BindingHost<TBaseView> host, Mapper<TBaseView, TWidget> widgetMapper) {
        // Strings are written unchanged, so the state value and the widget value are the same
        // string.
        super(host, widgetMapper, StringConverter.INSTANCE);
    }
}
