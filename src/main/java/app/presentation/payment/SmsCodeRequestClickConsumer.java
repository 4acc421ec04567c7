package app.presentation.payment;

import app.core.function.Consumer;
import app.ui.flow.auth.SmsCodeView;

/**
 * The send-code click of the SMS code screen, for its presenter.
 */
public final class SmsCodeRequestClickConsumer implements Consumer {
    public static final SmsCodeRequestClickConsumer INSTANCE = new SmsCodeRequestClickConsumer();

    @Override
    public void accept(Object presenter) {
        ((SmsCodeView.Callback) presenter).requestCode();
    }
}
