package app.presentation.payment;

import app.core.function.Consumer;
import app.logic.card.add.AddCreditCardManager;
import app.util.Utils;

public final class CardHolderNameCallback
        implements Consumer {

    public final String cardHolderName;

    public CardHolderNameCallback(String str) {
        this.cardHolderName = str;
    }

    @Override
    public final void accept(Object callback) {
        // The callback must be an AddCreditCardManager. The normalized value goes into
        // cardHolderDni, and refresh re-renders from it.
        AddCreditCardManager presenter = (AddCreditCardManager) callback;
        presenter.logEvent(true, "cardHolderDNIChanged");
        presenter.cardHolderDni = Utils.normalize(cardHolderName);
        presenter.refresh();
    }
}
