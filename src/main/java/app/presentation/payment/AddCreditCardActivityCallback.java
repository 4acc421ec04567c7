package app.presentation.payment;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

import app.core.function.Consumer;

/**
 * Expects a String; any other type fails the cast. It is forwarded as a TextChangedCallback and
 * dropped when no callback is attached.
 */
public final class AddCreditCardActivityCallback
        implements Consumer {

    public final AddCreditCardActivity activity;

    public AddCreditCardActivityCallback(AddCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object name) {
        TextChangedCallback textChangedCallback = new TextChangedCallback((String) name);
        Object callback = activity.getCallbackHolder().callback;
        if (callback != null) {
            textChangedCallback.accept(callback);
        }
    }
}
