package ui.binding.bridge;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import app.client.common.function.Callback;
import app.client.common.function.Mapper;
import e.f.a.b.binding.BindingHost;
import app.client.common.ui.widget.ObservableValueWidget;
import app.core.util.OptionalValue;

/**
 * Binds a value to a widget that reports its own changes.
 *
 * @param <TBaseView> type representing the common base for views
 * @param <TValue> the value type
 * @param <TWidget> the widget type
 */
public class ValueBinding<TBaseView, TValue, TWidget extends ObservableValueWidget<TValue>> extends MappedBinding<TBaseView, TWidget, TValue, TValue> {
    public Callback<TValue> valueListener;

    /** Emits the values reported by the widget. */
    public Subject<OptionalValue<TValue>> onValueChanged = PublishSubject.create();

    public ValueBinding(BindingHost<TBaseView> host, Mapper<TBaseView, TWidget> widgetMapper) {
        // Values pass through unchanged, so TValue is both the state type and the type written to
        // the widget.
        super(host, widgetMapper, IdentityConverter.INSTANCE);
    }

    @Override
    public void attach(TWidget widget) {
        super.attach(widget);
        // Values the widget reports update mappedValue, then onValueChanged, then valueListener.
        widget.setOnValueChanged(new ValueForwarder<>(this));
    }

    @Override
    public void detach(TWidget widget) {
        // This is cleared before the base detach, the reverse of the order in attach.
        widget.setOnValueChanged(null);
        super.detach(widget);
    }
}
