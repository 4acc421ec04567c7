package ui.binding.bridge;

import app.client.common.function.Mapper;
import e.f.a.b.binding.BindingHost;
import app.client.common.ui.widget.CheckBoxWidget;

/**
 * Binds boolean values to their checkbox widget; starts as false.
 *
 * @param <TBaseView> type representing the common base for views
 */
public class BooleanBinding<TBaseView> extends ValueBinding<TBaseView, Boolean, CheckBoxWidget> {
    public BooleanBinding(BindingHost<TBaseView> host, Mapper<TBaseView, CheckBoxWidget> widgetMapper) {
        super(host, widgetMapper);
        // FALSE is set right after the base constructor, so the checkbox value starts as false.
        mappedValue.set(Boolean.FALSE);
    }
}
