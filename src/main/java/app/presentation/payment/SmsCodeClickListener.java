package app.presentation.payment;

import android.view.View;

import com.lanviren.taxi.android.presentation.SmsCodeActivity;

/**
 * Click handler for the SMS code screen. It forwards to the shared SmsCodeClickConsumer only while
 * the activity has a callback attached.
 */
public final class SmsCodeClickListener
  implements View.OnClickListener
{
  public final SmsCodeActivity activity;

  public SmsCodeClickListener(
    final SmsCodeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(
    final View v)
  {
    SmsCodeClickConsumer consumer =
      SmsCodeClickConsumer.INSTANCE;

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
