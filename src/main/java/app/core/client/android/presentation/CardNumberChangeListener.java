/*
 * Forwards each card number edit to the add-card presenter: the edit is first logged as
 * numberChanged, then the text, run through Utils.normalize, goes to onCardNumberChanged.
 */
package app.core.client.android.presentation;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

import app.core.function.Consumer;
import app.logic.card.add.AddCreditCardManager;
import app.util.Utils;

/**
 * The card number field's edits.
 * Nothing happens while the screen holds no presenter.
 */
public final class CardNumberChangeListener implements Consumer {
    public final AddCreditCardActivity activity;

    public CardNumberChangeListener(AddCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object number) {
        Object callback = activity.getCallbackHolder().callback;
        if (callback != null) {
            AddCreditCardManager presenter = (AddCreditCardManager) callback;
            presenter.logEvent(true, "numberChanged");
            // The presenter gets the normalized text, not the raw field text; a value that is not
            // a String fails the cast.
            presenter.onCardNumberChanged(Utils.normalize((String) number));
        }
    }
}
