package core.ui.presenter;

/**
 * A presenter with the context that it works in.
 */
public class ContextPresenter<TContext> {
    public TContext context;

    public ContextPresenter() {
    }

    public ContextPresenter(TContext context) {
        this.context = context;
    }
}
