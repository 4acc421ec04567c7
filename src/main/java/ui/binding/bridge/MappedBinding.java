package ui.binding.bridge;

import app.client.common.function.Mapper;
import e.f.a.b.binding.BindingHost;
import e.f.a.b.binding.VisibilityBinder;
import app.client.common.ui.widget.HasValue;

/**
 * Binding whose state value is converted before it is written to the widget.
 *
 * @param <TBaseView> type representing the common base for views
 * @param <TWidget> type representing the widget this object can be bound to
 * @param <TValue> the state value type
 * @param <TMapped> the value type written to the widget
 */
public abstract class MappedBinding<TBaseView, TWidget extends HasValue<TMapped>, TValue, TMapped>
        extends VisibilityBinder<TBaseView, TWidget> {
    /**
     * This holds the unconverted state value; the converter runs only when the value is written to
     * the widget.
     */
    public final VisibilityBinder<TBaseView, TWidget>.BoundValue<TValue> mappedValue;

    public MappedBinding(BindingHost<TBaseView> host, Mapper<TBaseView, TWidget> widgetMapper, Mapper<TValue, TMapped> converter) {
        super(host, widgetMapper);
        // The converter is wrapped once here; subclasses choose it through the constructor
        // argument.
        mappedValue = createBoundValue(new ValueSetter<TWidget, TValue, TMapped>(converter));
    }
}
