package ui.binding.bridge;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import app.client.common.function.Mapper;
import e.f.a.b.binding.BindingHost;
import app.client.common.ui.widget.ButtonWidget;
import app.cache.rx.SingletonHolder;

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
    public final Subject<SingletonHolder> onClicked = PublishSubject.create();
    /**
     * One runner serves the whole lifetime of the binding and is reused on every attach.
     */
    public final Runnable clickRunner = new ButtonClickRunner(this);

    /**
     * Button text is bound through TextBinding and written as an unchanged string.
     */
    public ButtonBinding(BindingHost<TBaseView> host, Mapper<TBaseView, TButtonWidget> widgetMapper) {
        super(host, widgetMapper);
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
