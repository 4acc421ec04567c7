/*
 * Adapts the shared presenter base to the sign-in screens. It keeps the Scope for its strings,
 * routes handleEvent to the subclass's onEvent, and wraps the current view in a Ref. Views send
 * events through the inner Dispatcher, which emits them on the inherited events stream.
 */
package app.core.sdk.main.auth;

import app.core.sdk.di.Scope;
import app.core.sdk.main.event.Event;
import app.core.sdk.main.mvp.Presenter;
import app.core.sdk.util.Ref;
import app.locale.pt.UiStrings;
import app.ui.event.ViewEvent;
import e.f.a.b.binding.ViewObserver;

/**
 * The channel base under the names that the sign-in screens' channels call.
 */
public abstract class BasePresenter<V> extends app.core.main.ui.presenter.BasePresenter<V, Object, Event, Event, Scope> {
    public final Scope scope;
    public final Dispatcher dispatcher = new Dispatcher();

    public BasePresenter(Scope scope, Presenter.Factory controller) {
        super(scope, controller);
        this.scope = scope;
    }

    public abstract void onEvent(Event event);

    @Override
    public void handleEvent(Event event) {
        onEvent(event);
    }

    public Ref<V> view() {
        // The Ref holds the view attached at the moment of the call, so a later attach or detach
        // does not change it.
        return new Ref<>(getViewReference().view);
    }

    public UiStrings strings() {
        return scope.strings();
    }

    public void registerObserver(ViewObserver<V> observer) {
        addObserver(observer);
    }

    public class Dispatcher {
        public void dispatch(ViewEvent action) {
            events.emit(action);
        }
    }
}
