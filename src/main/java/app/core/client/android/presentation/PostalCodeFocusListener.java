/*
 * Reports each focus change of the postal code field to the add-card presenter by wrapping the new
 * focus state in a PostalFocusConsumer and applying it.
 */
package app.core.client.android.presentation;

import android.view.View;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

import app.presentation.payment.PostalFocusConsumer;

/**
 * The postal code field's focus.
 * Nothing happens while the screen holds no presenter.
 */
public final class PostalCodeFocusListener implements View.OnFocusChangeListener {
    public final AddCreditCardActivity activity;

    public PostalCodeFocusListener(AddCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Object callback = activity.getCallbackHolder().callback;
        if (callback != null) {
            // A fresh consumer is made for every change; the view argument is not used, only the
            // flag.
            new PostalFocusConsumer(hasFocus).accept(callback);
        }
    }
}
