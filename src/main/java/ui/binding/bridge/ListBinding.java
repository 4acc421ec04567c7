package ui.binding.bridge;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import app.client.common.function.Callback;
import app.client.common.function.Mapper;
import e.f.a.b.binding.BindingHost;
import e.f.a.b.binding.VisibilityBinder;
import app.client.common.ui.widget.SelectionWidget;
import app.core.util.OptionalValue;

import java.util.List;

/**
 * Binds to a list of values and the selected index.
 *
 * @param <TBaseView> type representing the common base for views
 * @param <TValue> the type of the values to show
 * @param <T> the selection widget type
 */
public class ListBinding<TBaseView, TValue, T extends SelectionWidget> extends VisibilityBinder<TBaseView, T> {
    public Callback<Integer> changeListener;
    public final VisibilityBinder<TBaseView, T>.BoundValue<String> textProperty = createBoundValue(SelectionWidget::setText);

    /** Emits changes of the index. */
    public final Subject<OptionalValue<Integer>> indexSubject = PublishSubject.create();
    public final VisibilityBinder<TBaseView, T>.BoundValue<List<TValue>> itemsProperty;
    public final VisibilityBinder<TBaseView, T>.BoundValue<Integer> indexContainer;
    public final Callback<Integer> indexForwarder;

    public ListBinding(BindingHost<TBaseView> host, Mapper<TBaseView, T> widgetMapper, Mapper<TValue, String> valueConverter, List<TValue> items) {
        super(host, widgetMapper);
        // Items use the plain BoundValue constructor with the given list; ListSetter writes null
        // as an empty list and keeps item order.
        itemsProperty = new BoundValue<>(this, items, new ListSetter<>(valueConverter));
        // The selected index refers to positions in the written item list, which ListSetter keeps
        // in input order.
        indexContainer = createBoundValue(SelectionWidget::setSelectedIndex);
        // One forwarder per binding, reused on every attach.
        indexForwarder = new IntegerChangeForwarder(this);
    }

    @Override
    public void attach(T widget) {
        super.attach(widget);
        // Selection changes go to indexContainer, then indexSubject, then changeListener.
        widget.setOnSelectionChanged(indexForwarder);
    }

    @Override
    public void detach(T widget) {
        // This clears the forwarder set in attach, before the base detach runs.
        widget.setOnSelectionChanged(null);
        super.detach(widget);
    }
}
