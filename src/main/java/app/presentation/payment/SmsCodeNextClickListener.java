/*
 * Click handler for the SMS code screen's next action. It runs the shared SmsCodeNextClickConsumer
 * on the activity's callback; a click with no callback attached does nothing.
 */
package app.presentation.payment;

import android.view.View;

import com.lanviren.taxi.android.presentation.SmsCodeActivity;

public final class SmsCodeNextClickListener
  implements View.OnClickListener
{
  /**
   * Held so the callback is looked up at click time, not when the listener is built.
   */
  public final SmsCodeActivity activity;

  public SmsCodeNextClickListener(
    final SmsCodeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(
    final View v)
  {
    SmsCodeNextClickConsumer consumer =
      SmsCodeNextClickConsumer.INSTANCE;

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
