/*
 * Turns a typed card holder email into a CardHolderEmailChangedConsumer and runs it on the
 * add-card activity's callback, if one is attached.
 */
package app.presentation.payment;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;

import app.core.function.Consumer;

public final class CardHolderEmailInputConsumer
  implements Consumer
{
  public final AddCreditCardActivity activity;

  public CardHolderEmailInputConsumer(
    final AddCreditCardActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void accept(
    final Object value)
  {
    // The value must be a String; any other type fails this cast.
    String email = (String) value;

    CardHolderEmailChangedConsumer consumer =
      new CardHolderEmailChangedConsumer(email);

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
