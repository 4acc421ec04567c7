package app.presentation.payment;

import app.core.function.Consumer;
import app.logic.card.add.AddCreditCardManager;
import app.util.Utils;

public final class CardHolderDniCallback
        implements Consumer {

    public final String dni;

    public CardHolderDniCallback(String dni) {
        this.dni = dni;
    }

    @Override
    public final void accept(Object callback) {
        // The callback must be an AddCreditCardManager. The normalized value goes into
        // cardHolderDni, and refresh re-renders from it.
        AddCreditCardManager presenter = (AddCreditCardManager) callback;
        presenter.logEvent(true, "cardHolderDNIChanged");
        presenter.cardHolderDni = Utils.normalize(dni);
        presenter.refresh();
    }
}
