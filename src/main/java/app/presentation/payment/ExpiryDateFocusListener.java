package app.presentation.payment;

import android.view.View;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

/**
 * Forwards each focus change as an ExpiryDateFocusCallback. The change is dropped when no presenter
 * is attached.
 */
public final class ExpiryDateFocusListener implements View.OnFocusChangeListener {

    public final AddCreditCardActivity activity;

    public ExpiryDateFocusListener(AddCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ExpiryDateFocusCallback consumer = new ExpiryDateFocusCallback(hasFocus);
        Object callback = activity.getCallbackHolder().callback;
        if (callback != null) {
            consumer.accept(callback);
        }
    }
}
