package app.presentation.payment;

import android.view.View;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

/**
 * Forwards each focus change as a FocusChangedCallback. The change is dropped when no presenter is
 * attached.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final AddCreditCardActivity activity;

    public FocusChangeListener(AddCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        FocusChangedCallback focusChangedCallback = new FocusChangedCallback(hasFocus);
        Object callback = activity.getCallbackHolder().callback;
        if (callback != null) {
            focusChangedCallback.accept(callback);
        }
    }
}
