package app.core.client.android.presentation;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

import app.core.function.Consumer;
import app.logic.card.add.AddCreditCardManager;

/**
 * The Add button: the presenter sends the card.
 * Nothing happens while the screen holds no presenter.
 */
public final class AddCardClickHandler implements Consumer {
    public final AddCreditCardActivity activity;

    public AddCardClickHandler(AddCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object view) {
        Object callback = activity.getCallbackHolder().callback;
        if (callback != null) {
            ((AddCreditCardManager) callback).addCard();
        }
    }
}
