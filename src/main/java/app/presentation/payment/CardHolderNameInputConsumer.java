package app.presentation.payment;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

import app.core.function.Consumer;

/**
 * Expects a String; any other type fails the cast. It is forwarded as a
 * CardHolderNameChangedConsumer and dropped when no callback is attached.
 */
public final class CardHolderNameInputConsumer
        implements Consumer {

    public final AddCreditCardActivity activity;

    public CardHolderNameInputConsumer(AddCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object name) {
        CardHolderNameChangedConsumer consumer = new CardHolderNameChangedConsumer((String) name);
        Object callback = activity.getCallbackHolder().callback;
        if (callback != null) {
            consumer.accept(callback);
        }
    }
}
