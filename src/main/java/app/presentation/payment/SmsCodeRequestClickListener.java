package app.presentation.payment;

import android.view.View;

import com.lanviren.taxi.android.presentation.SmsCodeActivity;

/**
 * Click handler for the SMS code screen. It forwards to the shared SmsCodeRequestClickConsumer only
 * while the activity has a callback attached.
 */
public final class SmsCodeRequestClickListener
  implements View.OnClickListener
{
  public final SmsCodeActivity activity;

  public SmsCodeRequestClickListener(
    final SmsCodeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(
    final View v)
  {
    SmsCodeRequestClickConsumer consumer =
      SmsCodeRequestClickConsumer.INSTANCE;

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
