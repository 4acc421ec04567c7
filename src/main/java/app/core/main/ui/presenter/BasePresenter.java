package app.core.main.ui.presenter;

import io.reactivex.Observable;

import app.cache.rx.SingletonHolder;
import app.core.main.host.PresenterHost;
import app.core.main.ui.base.Event;
import app.core.main.ui.view.BaseView;
import app.ui.event.EventChannel;
import app.ui.event.ViewEvent;
import core.view.ViewHolder;
import e.f.a.b.binding.BindingHost;

/**
 * The channel between a presenter and its view: it takes the presenter's commands in handleEvent,
 * hands the attached view to its observers, and sends the view's events to the presenter.
 */
public abstract class BasePresenter<TView, TModel, TEvent extends Event, TCommand, THost extends PresenterHost>
        extends BindingHost<TView> implements EventChannel<TView, TEvent, TCommand> {

    public final PresenterHost host;
    public final BaseView.Factory controller;
    public final ViewHolder<TView> viewReference = new ViewHolder<>();
    public final Events events = new Events();

    public BasePresenter(PresenterHost host, BaseView.Factory controller) {
        this.host = host;
        this.controller = controller;
    }

    @Override
    public abstract void handleEvent(TEvent event);

    /**
     * Passes a view's event on to the presenter.
     */
    public void onEvent(ViewEvent event) {
        controller.onEvent(event);
    }

    public ViewHolder<TView> getViewReference() {
        return viewReference;
    }

    public void attach(TView view) {
        viewReference.view = view;
        notifyViewChanged(view);
    }

    public void detach(TView view) {
        notifyViewDetached(view);
        viewReference.view = null;
    }

    @Override
    public Observable<SingletonHolder> scheduler() {
        return Observable.never();
    }

    public class Events {
        public void emit(ViewEvent event) {
            onEvent(event);
        }
    }
}
