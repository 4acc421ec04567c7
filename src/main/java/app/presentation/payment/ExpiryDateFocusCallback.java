/*
 * Passes an expiry-field focus change to the add-card presenter, which logs it with the focus
 * state and checks the date.
 */
package app.presentation.payment;

import app.core.function.Consumer;
import app.logic.card.add.AddCreditCardManager;
import app.logic.card.add.AddCreditCardView;

/**
 * The expiry date field's focus: leaving it with a wrong date shows the error.
 */
public final class ExpiryDateFocusCallback implements Consumer {
    public final boolean focused;

    public ExpiryDateFocusCallback(boolean focused) {
        this.focused = focused;
    }

    @Override
    public void accept(Object callback) {
        AddCreditCardManager presenter = (AddCreditCardManager) callback;
        presenter.logEvent(true, "expireDateOnFocusChanged", focused);
        // Gaining focus never shows an error. For example, if focused is false and the date is
        // invalid, EXPIRY_DATE_INVALID is shown.
        if (!focused && !presenter.isExpiryDateValid()) {
            presenter.showError(AddCreditCardView.Error.EXPIRY_DATE_INVALID);
        }
    }
}
