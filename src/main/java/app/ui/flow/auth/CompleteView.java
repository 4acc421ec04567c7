package app.ui.flow.auth;

/**
 * The end of the login flow: the driver is signed in, and done closes the flow.
 */
public interface CompleteView {
    void showComplete();

    interface Callback {
        void onComplete();
    }
}
