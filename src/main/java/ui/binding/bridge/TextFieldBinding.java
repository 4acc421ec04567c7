package ui.binding.bridge;

import app.client.common.function.Mapper;
import e.f.a.b.binding.BindingHost;
import app.client.toolkit.ui.widget.TextFieldWidget;

/**
 * Binds text to a text field.
 *
 * @param <TBaseView> type representing the common base for views
 */
public class TextFieldBinding<TBaseView> extends TextBinding<TBaseView, TextFieldWidget> {
    public TextFieldBinding(BindingHost<TBaseView> host, Mapper<TBaseView, TextFieldWidget> widgetMapper) {
        // This adds nothing to TextBinding, and text is written to the field unchanged.
        super(host, widgetMapper);
    }
}
