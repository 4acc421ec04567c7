/*
 * Passes each edit of the card holder's DNI field to the add-card screen's presenter by wrapping
 * the new text in a CardHolderDniCallback and applying it.
 */
package app.core.client.android.presentation;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

import app.core.function.Consumer;
import app.presentation.payment.CardHolderDniCallback;

/**
 * The DNI field's edits.
 * Nothing happens while the screen holds no presenter.
 */
public final class CardHolderDniChangeListener implements Consumer {
    public final AddCreditCardActivity activity;

    public CardHolderDniChangeListener(AddCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object dni) {
        Object callback = activity.getCallbackHolder().callback;
        if (callback != null) {
            // The value is cast to String, so a value of another type throws ClassCastException
            // here.
            new CardHolderDniCallback((String) dni).accept(callback);
        }
    }
}
