package ui.binding.bridge;

import app.client.common.function.Mapper;
import e.f.a.b.binding.BindingHost;
import e.f.a.b.binding.VisibilityBinder;
import app.client.common.ui.widget.ToggleWidget;

/**
 * Binds to toggle widgets.
 *
 * @param <TBaseView> type representing the common base for views
 */
public class ToggleBinding<TBaseView> extends VisibilityBinder<TBaseView, ToggleWidget> {
    /** Run upon switching on. */
    public Runnable onAction;

    /** Run upon switching off and whenever the enabled state is changed. */
    public Runnable offAction;

    @Override
    public void attach(ToggleWidget widget) {
        super.attach(widget);
        // New runners are made on each attach; each reads its action at toggle time, so actions
        // can be set after attach.
        widget.setOnToggleOn(new ToggleOnRunner(this));
        widget.setOnToggleOff(new ToggleOffRunner(this));
    }

    @Override
    public void detach(ToggleWidget widget) {
        widget.setOnToggleOn(null);
        widget.setOnToggleOff(null);
        super.detach(widget);
    }

    @Override
    public void setEnabled(boolean value) {
        // enabled is set before offAction runs, and offAction runs for both true and false.
        enabled.set(value);
        Runnable offAction = this.offAction;
        if (offAction != null) {
            offAction.run();
        }
    }

    public ToggleBinding(BindingHost<TBaseView> host, Mapper<TBaseView, ToggleWidget> widgetMapper) {
        super(host, widgetMapper);
    }
}
