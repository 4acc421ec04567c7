package app.core.client.android.presentation;

import android.view.View;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

import app.logic.card.add.AddCreditCardManager;

/**
 * The camera button: the presenter starts the card scanner.
 * Nothing happens while the screen holds no presenter.
 */
public final class CameraClickListener implements View.OnClickListener {
    public final AddCreditCardActivity activity;

    public CameraClickListener(AddCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Object callback = activity.getCallbackHolder().callback;
        if (callback != null) {
            ((AddCreditCardManager) callback).scanCard();
        }
    }
}
