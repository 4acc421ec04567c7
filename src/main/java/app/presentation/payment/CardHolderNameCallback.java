package app.presentation.payment;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

import app.core.function.Consumer;
import app.logic.card.add.AddCreditCardManager;
import app.logic.card.add.AddCreditCardView;
import app.util.Utils;

public final class CardHolderNameCallback
        implements Consumer {

    public final String cardHolderName;

    public CardHolderNameCallback(String str) {
        this.cardHolderName = str;
    }

    @Override
    public final void accept(Object obj) {
        String str = this.cardHolderName;
        int i = AddCreditCardActivity.DEFAULT_MODE;
        // The callback must be an AddCreditCardPresenter. The normalized value goes into
        // cardHolderDni, and refresh re-renders from it.
        AddCreditCardManager presenter = (AddCreditCardManager) ((AddCreditCardView.Callback) obj);
        presenter.logEvent(true, "cardHolderDNIChanged");
        presenter.cardHolderDni = Utils.normalize(str);
        presenter.refresh();
    }
}
