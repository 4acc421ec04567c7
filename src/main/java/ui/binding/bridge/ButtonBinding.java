package ui.binding.bridge;

import app.client.common.function.Mapper;
import e.f.a.b.binding.BindingHost;
import app.client.common.ui.widget.ButtonWidget;
import app.cache.rx.SingletonHolder;
import j.b.f0.d_2;
import j.b.f0.h_2;

/**
 * Binds button clicks to the backing UI elements.
 *
 * @param <TBaseView> type representing the common base for views
 * @param <TButtonWidget> button widget
 */
public class ButtonBinding<TBaseView, TButtonWidget extends ButtonWidget> extends TextBinding<TBaseView, TButtonWidget> {
    /** Run whenever the button was clicked. */
    public Runnable clickAction;

    /** Emits whenever the button was clicked. */
    public final h_2<SingletonHolder> onClicked = new d_2<>();
    /**
     * One runner serves the whole lifetime of the binding and is reused on every attach.
     */
    public final Runnable clickRunner = new ButtonClickRunner(this);

    /**
     * Button text is bound through TextBinding and written as an unchanged string.
     */
    public ButtonBinding(BindingHost<TBaseView> channel, Mapper<TBaseView, TButtonWidget> buttonAccessor) {
        super(channel, buttonAccessor);
    }

    @Override
    public void attach(TButtonWidget widget) {
        super.attach(widget);
        // This is set after super.attach and cleared again in detach before the base detach.
        widget.setOnClick(clickRunner);
    }

    @Override
    public void detach(TButtonWidget widget) {
        widget.setOnClick(null);
        super.detach(widget);
    }
}
