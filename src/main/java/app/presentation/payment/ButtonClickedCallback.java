package app.presentation.payment;

import com.lanviren.taxi.android.presentation.SignInStatusActivity;

import app.common.Consumer;
import app.ui.event.UiEvent;
import app.ui.flow.signin.SignInButton;
import app.config.view.ConfigPresenter;
import app.ui.signin.status.SignInStatusView;

public final class ButtonClickedCallback
        implements Consumer {

    public final SignInButton buttonModel;

    public ButtonClickedCallback(SignInButton button) {
        this.buttonModel = button;
    }

    @Override
    public final void accept(Object obj) {
        SignInButton button = this.buttonModel;
        int i = SignInStatusActivity.DEFAULT_MODE;
        ConfigPresenter configPresenter = (ConfigPresenter) ((SignInStatusView.Callback) obj);
        configPresenter.events.emit(
                new UiEvent(UiEvent.Type.BUTTON_CLICKED, button));
    }
}
