package app.presentation.payment;

import app.core.function.Consumer;

/**
 * Ignores its argument and forwards a click on the wallet's Add button to the activity's callback,
 * if one is attached.
 */
public final class AddClickConsumer
  implements Consumer
{
  public final WalletBaseActivity activity;

  public AddClickConsumer(
    final WalletBaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void accept(
    final Object v)
  {
    WalletAddClickConsumer consumer =
      WalletAddClickConsumer.INSTANCE;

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
