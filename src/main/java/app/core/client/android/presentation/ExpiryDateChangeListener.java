/*
 * Sends each edit of the expiry date field to the add-card presenter, wrapped in an
 * ExpireDateConsumer that is applied to it.
 */
package app.core.client.android.presentation;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

import app.core.function.Consumer;
import app.presentation.payment.ExpireDateConsumer;

/**
 * The expiry date field's edits.
 * Nothing happens while the screen holds no presenter.
 */
public final class ExpiryDateChangeListener implements Consumer {
    public final AddCreditCardActivity activity;

    public ExpiryDateChangeListener(AddCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object date) {
        Object callback = activity.getCallbackHolder().callback;
        if (callback != null) {
            // This listener does not call Utils.normalize itself; the text is only cast to String
            // and passed on.
            new ExpireDateConsumer((String) date).accept(callback);
        }
    }
}
