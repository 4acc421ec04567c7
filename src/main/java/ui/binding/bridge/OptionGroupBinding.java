package ui.binding.bridge;

import app.client.common.function.Callback;
import app.client.common.function.Mapper;
import e.f.a.b.binding.BindingHost;
import e.f.a.b.binding.VisibilityBinder;
import app.client.common.ui.widget.OptionGroupWidget;
import android.util.Pair;

import java.util.List;

/**
 * Binds options and the selected index to an option group widget.
 *
 * @param <TBaseView> type representing the common base for views
 */
public class OptionGroupBinding<TBaseView> extends VisibilityBinder<TBaseView, OptionGroupWidget> {
    /** Invoked whenever the index was changed. */
    public Callback<Integer> listener;

    /** Currently selected index, -1 initially. */
    public final VisibilityBinder<TBaseView, OptionGroupWidget>.BoundValue<Integer> selectedIndex;

    /** Used for writing item contents. */
    public final VisibilityBinder<TBaseView, OptionGroupWidget>.BoundValue<List<Pair<String, Boolean>>> itemsProperty;

    /** Suppresses change notifications to the listener. */
    public boolean changesSuppressed;

    public OptionGroupBinding(BindingHost<TBaseView> host, Mapper<TBaseView, OptionGroupWidget> widgetMapper) {
        super(host, widgetMapper);
        // This starts at -1 and uses the plain BoundValue constructor, unlike itemsProperty.
        selectedIndex = new BoundValue<>(this, -1, OptionGroupWidget::setSelectedIndex);
        itemsProperty = createBoundValue(OptionGroupWidget::setOptions);
        // While this is false, the listener is notified; when true, only the listener call is
        // skipped and the index is still stored.
        changesSuppressed = false;
    }

    @Override
    public void attach(OptionGroupWidget widget) {
        super.attach(widget);
        // A new forwarder is made on each attach; it writes selectedIndex and then calls listener
        // unless changesSuppressed.
        widget.setOnSelectionChanged(new IndexForwarder(this));
    }

    @Override
    public void detach(OptionGroupWidget widget) {
        // This clears the forwarder set in attach, before the base detach runs.
        widget.setOnSelectionChanged(null);
        super.detach(widget);
    }
}
