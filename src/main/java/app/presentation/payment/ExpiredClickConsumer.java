package app.presentation.payment;

import app.core.function.Consumer;

/**
 * Ignores its argument and forwards a click on the wallet's expired-cards button to the activity's
 * callback when one exists.
 */
public final class ExpiredClickConsumer
  implements Consumer
{
  public final WalletBaseActivity activity;

  public ExpiredClickConsumer(
    final WalletBaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void accept(
    final Object v)
  {
    WalletExpiredClickConsumer consumer =
      WalletExpiredClickConsumer.INSTANCE;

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
