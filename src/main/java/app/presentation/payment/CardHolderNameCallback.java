package app.presentation.payment;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

import app.common.Consumer;
import app.domain.card.AddCreditCardPresenter;
import app.domain.card.AddCreditCardView;
import app.text.TextNormalizer;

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
        AddCreditCardPresenter presenter = (AddCreditCardPresenter) ((AddCreditCardView.Callback) obj);
        presenter.logUserAction(true, "cardHolderDNIChanged");
        presenter.cardHolderDni = TextNormalizer.normalize(str);
        presenter.refresh();
    }
}
