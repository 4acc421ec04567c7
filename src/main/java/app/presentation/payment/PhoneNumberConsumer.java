package app.presentation.payment;

import app.util.Utils;
import app.core.function.Consumer;
import app.ui.flow.auth.SmsCodeView;

/**
 * Sends the text, normalized by Utils.normalize, to the SMS code presenter through
 * onPhoneNumberChanged.
 */
public final class PhoneNumberConsumer
  implements Consumer
{
  public final String phoneNumber;

  public PhoneNumberConsumer(
    final String phoneNumber)
  {
    this.phoneNumber = phoneNumber;
  }

  @Override
  public final void accept(
    final Object callback)
  {
    SmsCodeView.Callback presenter =
      (SmsCodeView.Callback) callback;

    presenter.
      onPhoneNumberChanged(
        Utils.
          normalize(
            phoneNumber));
  }
}
