/*
 * Carries a typed name to the add-card presenter, which logs the change, stores the normalized
 * name and re-renders.
 */
package app.presentation.payment;

import app.core.function.Consumer;
import app.logic.card.add.AddCreditCardManager;
import app.util.Utils;

/**
 * A new card holder's name for the add-card presenter.
 */
public final class CardHolderNameChangedConsumer implements Consumer {
    public final String name;

    public CardHolderNameChangedConsumer(String name) {
        this.name = name;
    }

    @Override
    public void accept(Object callback) {
        AddCreditCardManager presenter = (AddCreditCardManager) callback;
        presenter.logEvent(true, "cardHolderNameChanged");
        // The normalized form is what gets stored, so refresh renders from it and not from the raw
        // text.
        presenter.cardHolderName = Utils.normalize(name);
        presenter.refresh();
    }
}
