package app.ui.flow;

/**
 * A presenter that holds a callback until it is cleared.
 */
public class CallbackPresenter<T> {
    public T callback;
}
