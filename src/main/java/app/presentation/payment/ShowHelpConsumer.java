/*
 * Ignores its argument and, when the SMS code activity has a callback attached, runs the shared
 * SmsCodeHelpConsumer on it; without a callback, the request is dropped.
 */
package app.presentation.payment;

import com.lanviren.taxi.android.presentation.SmsCodeActivity;

import app.core.function.Consumer;

public final class ShowHelpConsumer
  implements Consumer
{
  /**
   * Held so the callback is looked up when accept runs, not at construction.
   */
  public final SmsCodeActivity activity;

  public ShowHelpConsumer(
    final SmsCodeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void accept(
    final Object v)
  {
    SmsCodeHelpConsumer consumer =
      SmsCodeHelpConsumer.INSTANCE;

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
