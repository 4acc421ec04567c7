/*
 * Adapts the CVV field's text into a CvvChangedConsumer and runs it on the add-card activity's
 * callback; input that arrives with no callback attached is dropped.
 */
package app.presentation.payment;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

import app.core.function.Consumer;

public final class CvvInputConsumer
  implements Consumer
{
  public final AddCreditCardActivity activity;

  public CvvInputConsumer(
    final AddCreditCardActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void accept(
    final Object value)
  {
    // Only String values are expected; others fail this cast.
    String cvv = (String) value;

    CvvChangedConsumer consumer =
      new CvvChangedConsumer(cvv);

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
