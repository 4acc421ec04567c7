package app.presentation.payment;

import app.core.function.Consumer;
import app.logic.card.add.AddCreditCardManager;
import app.util.Utils;

/**
 * A new card holder's e-mail for the add-card presenter: CardHolderEmailInputConsumer, the e-mail
 * field's listener, sends it.
 */
public final class CardHolderEmailChangedConsumer implements Consumer {
    public final String email;

    public CardHolderEmailChangedConsumer(String email) {
        this.email = email;
    }

    @Override
    public void accept(Object callback) {
        AddCreditCardManager presenter = (AddCreditCardManager) callback;
        presenter.logEvent(true, "cardHolderEmailChanged");
        presenter.cardHolderEmail = Utils.normalize(email);
        presenter.refresh();
    }
}
