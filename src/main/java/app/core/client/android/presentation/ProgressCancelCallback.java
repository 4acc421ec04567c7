package app.core.client.android.presentation;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

import app.logic.card.add.AddCreditCardManager;
import app.presentation.payment.AppProgressDialog;

/**
 * A cancel of the progress drops the card request.
 * Nothing happens while the screen holds no presenter.
 */
public final class ProgressCancelCallback implements AppProgressDialog.CancelListener {
    public final AddCreditCardActivity activity;

    public ProgressCancelCallback(AddCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        Object callback = activity.getCallbackHolder().callback;
        if (callback != null) {
            ((AddCreditCardManager) callback).cancel();
        }
    }
}
