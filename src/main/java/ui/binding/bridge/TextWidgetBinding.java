package ui.binding.bridge;

import app.client.common.function.Mapper;
import e.f.a.b.binding.BindingHost;
import app.client.common.ui.widget.TextWidget;

/**
 * Binds text to a text widget.
 *
 * @param <TBaseView> type representing the common base for views
 */
public class TextWidgetBinding<TBaseView> extends TextBinding<TBaseView, TextWidget> {
    public TextWidgetBinding(BindingHost<TBaseView> host, Mapper<TBaseView, TextWidget> widgetMapper) {
        // This adds nothing to TextBinding, and text is written to the widget unchanged.
        super(host, widgetMapper);
    }
}
