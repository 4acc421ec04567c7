/*
 * Click handler for a button on the sign-in status screen. It ignores the clicked view, wraps the
 * stored button in a ButtonClickedCallback and runs it on the activity's current callback, which
 * must be a ConfigPresenter. With no callback attached, the click is dropped.
 */
package app.presentation.payment;

import com.lanviren.taxi.android.presentation.SignInStatusActivity;

import app.core.function.Consumer;
import app.ui.flow.AccountFlowView;

public final class SignInButtonClickListener
        implements Consumer {

    public final SignInStatusActivity activity;

    public final AccountFlowView.Button button;

    public SignInButtonClickListener(SignInStatusActivity activity, AccountFlowView.Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void accept(Object view) {
        ButtonClickedCallback buttonClickedCallback = new ButtonClickedCallback(button);
        Object callback = activity.getCallbackHolder().callback;
        if (callback != null) {
            buttonClickedCallback.accept(callback);
        }
    }
}
