package core.ui.presenter;

/**
 * A presenter in the intent/action style over its context: its view, model, actions and intents are
 * of the given types.
 */
public abstract class MviPresenter<TView, TModel, TAction, TIntent, TContext> extends ContextPresenter<TContext> {
    public MviPresenter(TContext context) {
        super(context);
    }
}
