/*
 * Emits a BUTTON_CLICKED UiEvent carrying the stored button on the events of the object given to
 * accept. That object must be a ConfigPresenter, or the cast throws.
 */
package app.presentation.payment;

import app.core.function.Consumer;
import app.ui.event.UiEvent;
import app.ui.flow.AccountFlowView;
import app.config.view.ConfigPresenter;

public final class ButtonClickedCallback
        implements Consumer {

    public final AccountFlowView.Button button;

    public ButtonClickedCallback(AccountFlowView.Button button) {
        this.button = button;
    }

    @Override
    public final void accept(Object callback) {
        ConfigPresenter configPresenter = (ConfigPresenter) callback;
        configPresenter.events.emit(
                new UiEvent(UiEvent.Type.BUTTON_CLICKED, button));
    }
}
