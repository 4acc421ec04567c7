package app.presentation.payment;

import com.lanviren.taxi.android.presentation.SignInStatusActivity;

import app.common.Consumer;
import app.ui.flow.signin.SignInButton;

public final class SignInButtonClickListener
        implements Consumer {

    public final SignInStatusActivity activity;

    public final SignInButton option;

    public SignInButtonClickListener(SignInStatusActivity signInStatusActivity, SignInButton button) {
        this.activity = signInStatusActivity;
        this.option = button;
    }

    @Override
    public final void accept(Object obj) {
        // The Object argument is ignored. The button is handed to the activity's current
        // presenter, and nothing is emitted when none is attached.
        BaseActivity host = this.activity;
        SignInButton button = this.option;
        ButtonClickedCallback buttonClickedCallback = new ButtonClickedCallback(button);
        Object callback = host.callbackRef().value;
        if (callback != null) {
            buttonClickedCallback.accept(callback);
        }
    }
}
