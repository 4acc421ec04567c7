/*
 * Handles the Skip button by applying the shared SkipConsumer to the add-card screen's presenter.
 */
package app.core.client.android.presentation;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

import app.core.function.Consumer;
import app.presentation.payment.SkipConsumer;

/**
 * The Skip button.
 * Nothing happens while the screen holds no presenter.
 */
public final class SkipCardClickHandler implements Consumer {
    public final AddCreditCardActivity activity;

    public SkipCardClickHandler(AddCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object view) {
        Object callback = activity.getCallbackHolder().callback;
        if (callback != null) {
            // The clicked view passed to accept is ignored; only the presenter is handed to
            // SkipConsumer.
            SkipConsumer.INSTANCE.accept(callback);
        }
    }
}
