/*
 * Takes text entered on the SMS code screen and sends it through PhoneNumberConsumer to the
 * screen's callback, as a normalized phone number change.
 */
package app.presentation.payment;

import com.lanviren.taxi.android.presentation.SmsCodeActivity;

import app.core.function.Consumer;

public final class SmsCodeEnteredConsumer
 implements Consumer
{
  public final SmsCodeActivity activity;

  public SmsCodeEnteredConsumer(
    final SmsCodeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void accept(
    final Object value)
  {
    // The value must be a String; with no callback attached, the text is dropped.
    String code = (String) value;

    PhoneNumberConsumer consumer =
      new PhoneNumberConsumer(code);

    Object callback =
      activity.
        getCallbackHolder().
          callback;

    if (callback != null)
    {
      consumer.
        accept(callback);
    }
  }
}
