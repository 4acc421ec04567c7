/*
 * A visibility binder for a choice widget, which the mapper finds from the base view; it adds
 * nothing to its parent.
 */
package app.main.core.ui.binding.bridge;

import app.client.common.function.Mapper;
import app.main.core.ui.widget.ChoiceWidget;
import e.f.a.b.binding.BindingHost;
import e.f.a.b.binding.VisibilityBinder;

public class ChoiceBinding<TBaseView> extends VisibilityBinder<TBaseView, ChoiceWidget> {
    public ChoiceBinding(BindingHost<TBaseView> channel, Mapper<TBaseView, ChoiceWidget> widgetMapper) {
        super(channel, widgetMapper);
    }
}
