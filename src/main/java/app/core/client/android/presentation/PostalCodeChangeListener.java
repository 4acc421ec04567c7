package app.core.client.android.presentation;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

import app.core.function.Consumer;
import app.logic.card.add.AddCreditCardManager;
import app.util.Utils;

/**
 * The postal code field's edits; the field keeps what was typed.
 * Nothing happens while the screen holds no presenter.
 */
public final class PostalCodeChangeListener implements Consumer {
    public final AddCreditCardActivity activity;

    public PostalCodeChangeListener(AddCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object code) {
        Object callback = activity.getCallbackHolder().callback;
        if (callback != null) {
            AddCreditCardManager presenter = (AddCreditCardManager) callback;
            presenter.logEvent(true, "postalCodeChanged");
            presenter.postalCode = Utils.normalize((String) code);
            presenter.refresh();
        }
    }
}
