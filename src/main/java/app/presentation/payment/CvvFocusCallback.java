package app.presentation.payment;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

import app.core.function.Consumer;
import app.logic.card.add.AddCreditCardManager;
import app.logic.card.add.AddCreditCardView;

public final class CvvFocusCallback implements Consumer {
    public final boolean focused;

    public CvvFocusCallback(boolean focused) {
        this.focused = focused;
    }

    @Override
    public final void accept(Object obj) {
        boolean hasFocus = this.focused;
        int i = AddCreditCardActivity.DEFAULT_MODE;
        AddCreditCardManager presenter = (AddCreditCardManager) ((AddCreditCardView.Callback) obj);
        presenter.logEvent(true, "cvvOnFocusChanged", hasFocus);
        // The CVV is checked only when focus is lost, so no error appears while typing. Gaining
        // focus only logs.
        if (!hasFocus && !presenter.isCvvValid()) {
            presenter.showError(AddCreditCardView.Error.CVV_INVALID);
        }
    }
}
