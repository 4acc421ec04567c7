/*
 * Handles a focus change of the CVV field on the AddCreditCardManager passed to accept: the change
 * is always logged, and only losing focus with an invalid CVV shows the CVV_INVALID error.
 */
package app.presentation.payment;

import app.core.function.Consumer;
import app.logic.card.add.AddCreditCardManager;
import app.logic.card.add.AddCreditCardView;

public final class CvvFocusCallback implements Consumer {
    public final boolean focused;

    public CvvFocusCallback(boolean focused) {
        this.focused = focused;
    }

    @Override
    public final void accept(Object callback) {
        AddCreditCardManager presenter = (AddCreditCardManager) callback;
        presenter.logEvent(true, "cvvOnFocusChanged", focused);
        if (!focused && !presenter.isCvvValid()) {
            presenter.showError(AddCreditCardView.Error.CVV_INVALID);
        }
    }
}
