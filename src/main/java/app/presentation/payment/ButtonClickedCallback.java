package app.presentation.payment;

import com.lanviren.taxi.android.presentation.SignInStatusActivity;

import app.core.function.Consumer;
import app.ui.event.UiEvent;
import app.ui.flow.AccountFlowView;
import app.config.view.ConfigPresenter;
import app.config.view.ConfigView;

public final class ButtonClickedCallback
        implements Consumer {

    public final AccountFlowView.Button buttonModel;

    public ButtonClickedCallback(AccountFlowView.Button button) {
        this.buttonModel = button;
    }

    @Override
    public final void accept(Object obj) {
        AccountFlowView.Button button = this.buttonModel;
        int i = SignInStatusActivity.DEFAULT_MODE;
        ConfigPresenter configPresenter = (ConfigPresenter) ((ConfigView.ConfigViewFactory) obj);
        configPresenter.events.emit(
                new UiEvent(UiEvent.Type.BUTTON_CLICKED, button));
    }
}
