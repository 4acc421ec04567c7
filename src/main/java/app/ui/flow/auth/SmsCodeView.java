package app.ui.flow.auth;

/**
 * The SMS code screen: one field, for the phone number and then for the code sent to it; once the
 * code signs in, the flow's end.
 */
public interface SmsCodeView extends CompleteView {
    void setMessage(String message);

    void close();

    interface Callback {
        void onPhoneNumberChanged(String text);

        void requestCode();

        void submitCode();

        void showHelp();
    }
}
