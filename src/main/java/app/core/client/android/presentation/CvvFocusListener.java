/*
 * Reports each focus change of the CVV field to the add-card presenter by wrapping the new focus
 * state in a CvvFocusCallback and applying it to the presenter.
 */
package app.core.client.android.presentation;

import android.view.View;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

import app.presentation.payment.CvvFocusCallback;

/**
 * The CVV field's focus.
 * Nothing happens while the screen holds no presenter.
 */
public final class CvvFocusListener implements View.OnFocusChangeListener {
    public final AddCreditCardActivity activity;

    public CvvFocusListener(AddCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Object callback = activity.getCallbackHolder().callback;
        if (callback != null) {
            // A new callback object is made for every focus change and carries only the flag.
            new CvvFocusCallback(hasFocus).accept(callback);
        }
    }
}
