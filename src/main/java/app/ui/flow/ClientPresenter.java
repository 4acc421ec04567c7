package app.ui.flow;

/**
 * A presenter whose view may keep a client's instance state.
 */
public abstract class ClientPresenter {
    public abstract Object getView();
}
