/*
 * Maps each host view to one widget through widgetMapper and hosts the values bound to that
 * widget. On attach it stores the widget and calls attach, whose default reports it to this
 * binder's observers; detach reverses that and clears widget. visible and enabled both start true
 * and write through Widget::setVisible and Widget::setEnabled each time a widget is attached, or
 * when their value changes while one is attached.
 */
package e.f.a.b.binding;

import app.base.util.Classes;
import app.client.common.function.KeyValueStore;
import app.client.common.function.Mapper;
import app.main.core.ui.widget.Widget;

public class VisibilityBinder<TBaseView, TWidget extends Widget> extends WrappingBinding<TBaseView, TWidget> implements ViewObserver<TBaseView> {

    /**
     * Both are built before host.addObserver, and each registers itself on this binder, so they
     * are in place when the first widget is attached.
     */
    public final VisibilityBinder<TBaseView, TWidget>.BoundValue<Boolean> visible, enabled;
    public final Mapper<TBaseView, TWidget> widgetMapper;

    public TWidget widget;

    public VisibilityBinder(BindingHost<TBaseView> host, Mapper<TBaseView, TWidget> widgetMapper) {
        super(host);
        this.visible = new BoundValue<>(this, true, Widget::setVisible);
        this.enabled = new BoundValue<>(this, true, Widget::setEnabled);
        this.widgetMapper = widgetMapper;
        host.addObserver(this);
    }

    @Override
    public final void onViewAttached(TBaseView value) {
        final TWidget mappedWidget = widgetMapper.map(value);

        this.widget = mappedWidget;

        if (mappedWidget == null) {
            // widget is set before this check, so a null mapping leaves it null and no bound value
            // hears of the view.
            throw new RuntimeException("Failed to get view for " + Classes.getType(this));
        }

        attach(mappedWidget);
    }

    @Override
    public final void onViewDetached(TBaseView value) {
        detach(widget);
        widget = null;
    }

    /**
     * The hooks that bindings override; widget is already set when attach runs.
     */
    public void attach(TWidget widget) {
        notifyViewChanged(widget);
    }

    public void detach(TWidget widget) {
        notifyViewDetached(widget);
    }

    public <TValue> BoundValue<TValue> createBoundValue(KeyValueStore<TWidget, TValue> store) {
        // Starts at null; the value reaches the widget through store once a widget is attached.
        return new BoundValue<>(this, null, store);
    }

    public boolean isVisible() {
        return visible.value;
    }

    public void setEnabled(boolean enabled) {
        this.enabled.set(enabled);
    }

    public void setVisible(boolean visible) {
        this.visible.set(visible);
    }

    public class BoundValue<TValue> extends ValueObserver<TWidget, TValue> {
        public BoundValue(BindingHost<TWidget> host, TValue defaultValue, KeyValueStore<TWidget, TValue> store) {
            super(host, defaultValue, store);
        }
    }
}
