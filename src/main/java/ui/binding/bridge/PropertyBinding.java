package ui.binding.bridge;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import app.client.common.function.Callback;
import app.client.common.function.Mapper;
import e.f.a.b.binding.BindingHost;
import e.f.a.b.binding.VisibilityBinder;
import app.client.common.ui.widget.HasValue;
import app.client.common.ui.widget.InputWidget;
import app.core.util.OptionalValue;

/**
 * Base binding for input widgets holding a value.
 *
 * @param <TBaseView> type representing the common base for views
 * @param <TWidget> type representing the widget this object can be bound to
 * @param <T> the type of the contained value
 */
public abstract class PropertyBinding<TBaseView, TWidget extends InputWidget<T>, T> extends VisibilityBinder<TBaseView, TWidget> {
    public Callback<T> changeListener;
    /**
     * Unlike the read-only and hint values, this one is created through createBoundValue.
     */
    public final VisibilityBinder<TBaseView, TWidget>.BoundValue<T> valueProperty = createBoundValue(HasValue::setValue);
    public final VisibilityBinder<TBaseView, TWidget>.BoundValue<String> textProperty = createBoundValue(InputWidget::setText);
    public final Subject<OptionalValue<T>> pendingValue;

    /**
     * @param host the binding host
     * @param widgetMapper resolves the widget for a view
     * @param hint the text handed to the widget's hint
     */
    public PropertyBinding(BindingHost<TBaseView> host, Mapper<TBaseView, TWidget> widgetMapper, String hint) {
        super(host, widgetMapper);
        // The widget starts editable, because read-only is bound with FALSE.
        // The bound values below are created without keeping a reference.
        new BoundValue<>(this, Boolean.FALSE, InputWidget::setReadOnly);
        pendingValue = PublishSubject.create();
        // The hint goes to the widget's hint, not its text; the text is held by textProperty.
        new BoundValue<>(this, hint, InputWidget::setHint);
    }

    @Override
    public void attach(TWidget widget) {
        super.attach(widget);
        // A new forwarder is made on each attach; values the widget reports reach valueProperty,
        // pendingValue and changeListener, in that order.
        widget.setOnValueChanged(new ChangeForwarder<>(this));
    }

    @Override
    public void detach(TWidget widget) {
        // This clears the callback set in attach, before the base detach runs.
        widget.setOnValueChanged(null);
        super.detach(widget);
    }

    /** Commits the widget's current value. */
    public void commit() {
        widget.commit();
    }
}
