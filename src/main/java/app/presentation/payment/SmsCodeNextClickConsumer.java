package app.presentation.payment;

import app.core.function.Consumer;
import app.ui.flow.auth.SmsCodeView;

/**
 * The next click of the SMS code screen, for its presenter.
 */
public final class SmsCodeNextClickConsumer implements Consumer {
    public static final SmsCodeNextClickConsumer INSTANCE = new SmsCodeNextClickConsumer();

    @Override
    public void accept(Object presenter) {
        ((SmsCodeView.Callback) presenter).submitCode();
    }
}
