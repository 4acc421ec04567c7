package app.presentation.payment;

import app.core.function.Consumer;
import app.ui.flow.auth.SmsCodeView;

/**
 * The help click of the SMS code screen, for its presenter.
 */
public final class SmsCodeHelpConsumer implements Consumer {
    public static final SmsCodeHelpConsumer INSTANCE = new SmsCodeHelpConsumer();

    @Override
    public void accept(Object presenter) {
        ((SmsCodeView.Callback) presenter).showHelp();
    }
}
