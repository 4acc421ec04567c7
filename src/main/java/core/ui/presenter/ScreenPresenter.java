package core.ui.presenter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import app.context.DriverContext;
import app.core.common.logging.LoggerFactory;
import app.core.main.ui.presenter.BasePresenter;
import app.core.main.ui.view.BaseView;
import app.ui.event.ViewEvent;
import core.resources.ResourceProvider;
import core.ui.mvi.Action;
import e.f.a.b.binding.ValueBinding;

/**
 * A screen's presenter in the intent/action style: its model binds the attached view; what the
 * user does comes out of observeIntents and goes to the controller, and the controller's answers
 * come back as actions to onAction. The model and the intents are made by the constructor, so an
 * override of createModel or observeIntents cannot use the subclass's own fields.
 */
public abstract class ScreenPresenter<TView> extends BasePresenter<TView, ValueBinding, Action, Object, DriverContext> {
    public final IntentSubject intentSubject = new IntentSubject();
    public final DriverContext context;
    public final ValueBinding model;

    public ScreenPresenter(DriverContext context, BaseView.Factory controller) {
        super(context, controller);
        this.context = context;
        this.model = createModel();
        // An intent that fails is logged, and the intents go on.
        observeIntents().doOnNext(intent -> controller.onEvent((ViewEvent) intent))
                .doOnError(error -> LoggerFactory.getLogger(this).error((Throwable) error)).retry().subscribe();
    }

    public ResourceProvider getResourceProvider() {
        return context.resources;
    }

    public Observable observeIntents() {
        return intentSubject.intents;
    }

    public abstract ValueBinding createModel();

    public abstract void onAction(Action action);

    @Override
    public void handleEvent(Action action) {
        onAction(action);
    }

    /**
     * The intents that do not come from a widget binding.
     */
    public static class IntentSubject {
        public final Subject<Object> intents = PublishSubject.create();

        public void post(Object intent) {
            intents.onNext(intent);
        }
    }
}
