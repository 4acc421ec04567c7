package ui.binding.bridge;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import app.client.common.function.Mapper;
import e.f.a.b.binding.BindingHost;
import app.client.common.ui.flow.Destination;
import app.client.common.ui.widget.NavigationWidget;
import app.cache.rx.SingletonHolder;

/**
 * Binds a clickable widget holding a destination.
 *
 * @param <TBaseView> type representing the common base for views
 */
public abstract class AbstractButtonBinding<TBaseView> extends MappedBinding<TBaseView, NavigationWidget, Destination<?>, Destination<?>> {
    /** Run whenever the button was clicked. */
    public Runnable clickAction;

    /** Emits whenever the button was clicked. */
    public final Subject<SingletonHolder> onClicked = PublishSubject.create();

    public AbstractButtonBinding(BindingHost<TBaseView> host, Mapper<TBaseView, NavigationWidget> widgetMapper) {
        // The destination is written unchanged, because DestinationConverter only casts it.
        super(host, widgetMapper, DestinationConverter.INSTANCE);
    }

    @Override
    public void attach(NavigationWidget widget) {
        super.attach(widget);
        // A new runner is made on each attach; onClicked emits before clickAction runs.
        widget.setOnClick(new NavigationClickRunner(this));
    }

    @Override
    public void detach(NavigationWidget widget) {
        // This clears the click handler before the base detach runs.
        widget.setOnClick(null);
        super.detach(widget);
    }
}
